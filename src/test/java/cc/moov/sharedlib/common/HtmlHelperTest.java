/*
 * Checks that HtmlHelper.fromHTML strips the tags, that both <b> and <strong> runs get the text
 * appearance set by setBoldTextFontStyle as a TextAppearanceSpan, and that <i> keeps a plain
 * italic StyleSpan.
 */
package cc.moov.sharedlib.common;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HtmlHelperTest {
    @Test
    public void boldTextTakesTheGivenStyle() {
        // Set before the helper is created, so that the helper has an application context when it
        // needs resources.
        ApplicationContextReference.setContext(RuntimeEnvironment.getApplication());
        HtmlHelper helper = new HtmlHelper();
        helper.setBoldTextFontStyle(android.R.style.TextAppearance_Large);

        Spanned text = (Spanned) helper.fromHTML("Tap <b>end</b> or <strong>stop</strong>, <i>then</i> wait");

        assertEquals("Tap end or stop, then wait", text.toString());
        TextAppearanceSpan[] styled = text.getSpans(0, text.length(), TextAppearanceSpan.class);
        // Two spans, in text order: index 0 covers "end" and index 1 covers "stop".
        assertEquals(2, styled.length);
        assertEquals("end", text.subSequence(text.getSpanStart(styled[0]), text.getSpanEnd(styled[0])).toString());
        assertEquals("stop", text.subSequence(text.getSpanStart(styled[1]), text.getSpanEnd(styled[1])).toString());
        StyleSpan[] left = text.getSpans(0, text.length(), StyleSpan.class);
        // Only the italic run has a StyleSpan, so the bold runs carry their appearance span and no
        // bold StyleSpan.
        assertEquals(1, left.length);
        assertEquals(Typeface.ITALIC, left[0].getStyle());
    }
}
