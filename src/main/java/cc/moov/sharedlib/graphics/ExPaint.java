/*
 * Paint subclass that takes its color and font from Android resources. setColorStyle resolves a
 * color resource. setFontStyle reads a style's fontPath and textSize attributes, loads the
 * typeface through Calligraphy's TypefaceUtils and scales the size by screen density.
 */
package cc.moov.sharedlib.graphics;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class ExPaint extends Paint {

    public ExPaint() {
        super();
    }

    public void setColorStyle(int colorStyleId) {
        this.setColor(ApplicationContextReference.getContext().getResources()
                .getColor(colorStyleId));
    }

    public void setFontStyle(int fontStyleId) {

        Context context = ApplicationContextReference.getContext();

        // Index 0 matches the single attribute in FONT_PATH_ATTR; the array is recycled before it
        // is reused for the size lookup.
        TypedArray ta = context.getTheme()
                .obtainStyledAttributes(fontStyleId, FONT_PATH_ATTR);
        Typeface typeface = TypefaceUtils.load(context.getAssets(),
                ta.getString(0));
        ta.recycle();

        ta = context.getTheme().obtainStyledAttributes(fontStyleId,
                TEXT_SIZE_ATTR);
        String fontSizeString = ta.getString(0);
        ta.recycle();

        // The size must be written as text ending in "dip", such as "14dip". The last three
        // characters are cut off, the number is parsed, and it is then multiplied by density, so
        // 14dip at density 2.0 gives a text size of 28.
        assert fontSizeString.endsWith("dip");
        float fontSize = Float.parseFloat(fontSizeString.substring(0,
                fontSizeString.length()-3));

        this.setTypeface(typeface);
        this.setTextSize(fontSize * context.getResources().getDisplayMetrics()
                .density);
    }

    private static final int[] TEXT_SIZE_ATTR = new int[] {
            android.R.attr.textSize};

    private static final int[] FONT_PATH_ATTR = new int[] {R.attr.fontPath};

}
