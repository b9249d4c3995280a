/*
 * On devices older than Lollipop, applies one shared color filter, built once from the app's
 * MoovSecondary color, to each listed drawable resource. Drawables are loaded once per id and kept
 * in a static map, so repeated calls skip ids that are already tinted. On Lollipop and later the
 * method does nothing.
 */
package cc.moov.sharedlib.graphics;

import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import java.util.HashMap;

@SuppressWarnings("UnusedDeclaration")
public class DrawableHelper {

    private static ColorMatrixColorFilter sFilter;
    /**
     * Holds every drawable tinted so far, keyed by resource id, and keeps each one referenced for
     * the life of the process.
     */
    private static HashMap<Integer, Drawable> sDrawableHashMap;

    public static void tintDrawables(int[] drawableIdList) {

        // For pre-L devices, tint the drawables with a color filter.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            if (sFilter == null) {
                int tintColor = ApplicationContextReference.getContext()
                        .getResources().getColor(R.color.MoovSecondary);

                // The red, green and blue rows ignore the source channels and output the tint's
                // constant value, while alpha passes through unchanged, so every visible pixel
                // takes the tint color and transparency keeps its shape.
                float[] colorTransform = {
                        0, 0, 0, 0, Color.red(tintColor),
                        0, 0, 0, 0, Color.green(tintColor),
                        0, 0, 0, 0, Color.blue(tintColor),
                        0, 0, 0, 1, 0};

                ColorMatrix colorMatrix = new ColorMatrix(colorTransform);
                sFilter = new ColorMatrixColorFilter(colorMatrix);
            }

            if (sDrawableHashMap == null) {
                sDrawableHashMap = new HashMap<Integer, Drawable>();
            }

            for (int i = 0; i < drawableIdList.length; i++) {
                int id = drawableIdList[i];

                // This check makes sure each id is loaded and filtered only once, even if it
                // appears in several calls or twice in one list.
                if (!sDrawableHashMap.containsKey(id)) {
                    Drawable drawable = ApplicationContextReference.getContext()
                            .getResources().getDrawable(id);

                    sDrawableHashMap.put(id, drawable);
                    drawable.setColorFilter(sFilter);
                }
            }

        }
    }

}
