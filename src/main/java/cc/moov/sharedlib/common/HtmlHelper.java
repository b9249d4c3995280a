package cc.moov.sharedlib.common;

import android.graphics.Typeface;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

/**
 * Turns HTML into styled text for a TextView. Bold text (<b>, <strong>) takes the text appearance
 * set with setBoldTextFontStyle, when one is set, instead of the plain bold face.
 */
public class HtmlHelper {
    private int mBoldTextFontStyle;

    public void setBoldTextFontStyle(int styleRes) {
        mBoldTextFontStyle = styleRes;
    }

    public CharSequence fromHTML(String html) {
        final Spanned spanned = Html.fromHtml(html);
        // 0 means no style is set: Html's bold spans stay as they are.
        if (mBoldTextFontStyle == 0) {
            return spanned;
        }

        // A mutable copy, so spans can be swapped.
        final SpannableStringBuilder text = new SpannableStringBuilder(spanned);
        for (StyleSpan span : text.getSpans(0, text.length(), StyleSpan.class)) {
            // Only plain bold; italic and bold-italic spans keep their style.
            if (span.getStyle() == Typeface.BOLD) {
                final int start = text.getSpanStart(span);
                final int end = text.getSpanEnd(span);
                // The new span keeps the old range and flags, so it grows and shrinks with edits
                // the same way.
                final int flags = text.getSpanFlags(span);
                text.removeSpan(span);
                text.setSpan(new TextAppearanceSpan(ApplicationContextReference.getContext(), mBoldTextFontStyle), start, end, flags);
            }
        }
        return text;
    }
}
