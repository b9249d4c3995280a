/*
 * Interpolates a color between two ARGB endpoints using wall-clock time. The constructor splits
 * both colors into channels and turns the duration from seconds into milliseconds. startAnimation
 * records a start time, and both isInAnimation and getColor measure elapsed time against it, so
 * nothing animates until startAnimation has been called.
 */
package cc.moov.sharedlib.graphics;

import android.graphics.Color;

public class ColorAnimator {

    private int a1, r1, g1, b1;
    private int a2, r2, g2, b2;

    private long mDurationTick;
    private boolean mAutoreverses;
    private int mRepeatCount;

    /**
     * Holds the start time in milliseconds, or -1 while not started; in that state getColor
     * returns the start color.
     */
    private long mStartTick;

    public ColorAnimator(int startColor, int endColor, float duration, boolean
            autoreverses, int repeatCount) {

        a1 = Color.alpha(startColor);
        r1 = Color.red(startColor);
        g1 = Color.green(startColor);
        b1 = Color.blue(startColor);

        a2 = Color.alpha(endColor);
        r2 = Color.red(endColor);
        g2 = Color.green(endColor);
        b2 = Color.blue(endColor);

        mDurationTick = (long) (1000.0f * duration);
        mAutoreverses = autoreverses;
        mRepeatCount = repeatCount;
        mStartTick = -1;
    }

    public void startAnimation() {
        mStartTick = System.currentTimeMillis();
    }

    public boolean isInAnimation() {
        if (mStartTick < 0) {
            return false;
        } else {
            long passedTick = System.currentTimeMillis() - mStartTick;
            // Total run length is one duration per repeat, doubled when each repeat plays forward
            // and then back; for example 0.5 s, repeatCount 3 and autoreverses give 500*3*2 = 3000
            // ms. With repeatCount 0 this is 0, so the animator never reports running.
            long totalTick = mDurationTick * mRepeatCount * (mAutoreverses ?
                    2 : 1);

            return passedTick < totalTick;
        }
    }

    public int getColor() {
        if (mStartTick < 0) {
            return Color.argb(a1, r1, g1, b1);
        } else {
            long passedTick = System.currentTimeMillis() - mStartTick;
            long totalTick = mDurationTick * mRepeatCount * (mAutoreverses ?
                    2 : 1);

            // Once the run is over, the color returns to the start color rather than staying on
            // the end color.
            if (passedTick > totalTick) {
                return Color.argb(a1, r1, g1, b1);
            } else {

                // iter counts completed durations, and with autoreverses the odd ones run
                // backwards; for example with a 500 ms duration, 1200 ms passed gives iter 2,
                // remain 200 and 0.4 forward, and 700 ms gives iter 1 and 1 - 0.4 = 0.6.
                int iter = (int) (passedTick / mDurationTick);
                long remain = passedTick % mDurationTick;

                boolean revert = false;

                if (mAutoreverses && iter % 2 == 1) {
                    revert = true;
                }

                float percent = ((float) remain) / mDurationTick;
                if (revert) {
                    percent = 1.0f - percent;
                }

                // Each channel is interpolated linearly, and the int cast truncates it toward
                // zero.
                int a = (int) (a1 + (a2 - a1) * percent);
                int r = (int) (r1 + (r2 - r1) * percent);
                int g = (int) (g1 + (g2 - g1) * percent);
                int b = (int) (b1 + (b2 - b1) * percent);

                return Color.argb(a, r, g, b);
            }
        }
    }
}
