/*
 * Animator that listens to its own updates: each frame moves a view's left edge to the animated
 * float and rotates the view half a turn during the middle of the run. Rotation stays at 0 before
 * 30% of the animated fraction and at 180 after 65%.
 */
package cc.moov.sharedlib.ui.animations;

import android.animation.ValueAnimator;
import android.view.View;

public class ArrowRotateAndTranslateAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {
    public static final float ROTATE_FROM_FRACTION = 0.30F;
    public static final float ROTATE_TO_FRACTION = 0.65F;

    private final View view;

    public ArrowRotateAndTranslateAnimator(View view, float... values) {
        super();
        this.setFloatValues(values);
        this.view = view;

        // Pivot at the view's centre, taken from its size at construction, so the arrow turns in
        // place.
        this.view.setPivotX(this.view.getWidth()/2);
        this.view.setPivotY(this.view.getHeight()/2);

        this.addUpdateListener(this);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        float animatedValue = (float) valueAnimator.getAnimatedValue();
        float fraction = valueAnimator.getAnimatedFraction();

        if (fraction >= ROTATE_FROM_FRACTION && fraction <= ROTATE_TO_FRACTION) {
            float newFraction = fraction - ROTATE_FROM_FRACTION;
            // The denominator is negative (-0.35), so rotation runs from 0 down to -180; at
            // fraction 0.475 it is 180 × 0.175 / -0.35 = -90. Past 0.65 it is set to 180, the same
            // visual angle as -180.
            float rotation = 180 * newFraction / (ROTATE_FROM_FRACTION - ROTATE_TO_FRACTION);
            view.setRotation(rotation);
        } else if (fraction < ROTATE_FROM_FRACTION) {
            view.setRotation(0);
        } else if (fraction > ROTATE_TO_FRACTION) {
            view.setRotation(180);
        }

        // Animated values are left positions in pixels, truncated to int.
        view.setLeft((int) animatedValue);
    }
}
