/*
 * Static helpers that run short entrance and exit animations on views and on the action bar's
 * custom title, back and go views. Entrance helpers hide the view, then post a runnable 10 ms
 * later that sets the starting pose, shows the view and animates it in. Exit helpers start
 * animating at once and return a Runnable that restores the captured starting state. ActionBarOut
 * composes FadeOut, OutToLeft and the arrow animator, and its returned Runnable cancels the arrow
 * and runs their restorers. The interpolators are shared static instances.
 */
package cc.moov.sharedlib.ui.animations;

import android.animation.TimeInterpolator;
import android.app.ActionBar;
import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.CycleInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

public abstract class MoovAnimations {
    private static TimeInterpolator interpolator = new AccelerateInterpolator();
    private static TimeInterpolator bounceInterpolator = new OvershootInterpolator(1);
    /**
     * Ten sine cycles over one animation, used by Talk to pulse the scale.
     */
    private static TimeInterpolator growInterpolator = new CycleInterpolator(10);

    public static void EnterFromRight(final View v, final int screen_width, final int delay) {
        v.setVisibility(View.GONE);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The target x is the view's left margin, so the view's layout params must be
                // LinearLayout ones.
                int start_x = ((LinearLayout.LayoutParams) v.getLayoutParams()).leftMargin;
                // Places the view off screen on the right before it becomes visible.
                v.setX(screen_width);
                v.setVisibility(View.VISIBLE);
                // Slides from the right screen edge back to its margin after the given start
                // delay.
                v.animate().setStartDelay(delay).x(start_x);
            }
        }, 10);
    }

    public static void FadeIn(final View v) {
        v.setVisibility(View.GONE);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setAlpha(0);
                v.setVisibility(View.VISIBLE);
                v.animate().alpha(1).setDuration(750);

            }
        }, 10);
    }

    public static void FadeScaleIn(final View v) {
        v.setVisibility(View.GONE);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setAlpha(0);
                v.setVisibility(View.VISIBLE);
                v.setScaleX(0.1f);
                v.setScaleY(0.1f);
                // Grows from 10% to full size while fading in over 500 ms, accelerating.
                v.animate().scaleX(1).scaleY(1).alpha(1).setDuration(500).setInterpolator(interpolator);

            }
        }, 10);
    }

    public static Runnable FadeOut(final View v, int duration, int delay) {
        // Captured before the fade so the returned Runnable can put it back.
        final float alpha = v.getAlpha();

        v.animate().alpha(0).setDuration(duration).setStartDelay(delay);

        return new Runnable() {
            @Override
            public void run() {
                v.setAlpha(alpha);
            }
        };
    }

    public static Runnable OutToLeft(Activity activity, final View v, int delay) {
        final int screenWidth = getScreenWidth(activity);
        final float alpha = v.getAlpha();
        final float x = v.getX();

        v.animate()
                .setDuration(500)
                .setInterpolator(interpolator)
                .setStartDelay(delay)
                .alpha(0);
        // Target x is one screen width left of the layout position: screen 1080 and left 40 give x
        // = -1040, fully off screen.
        v.animate()
                .setDuration(500)
                .setInterpolator(interpolator)
                .setStartDelay(delay + 250)
                .x(-screenWidth + v.getLeft());

        // Restores the alpha and x captured before the animation started.
        return new Runnable() {
            @Override
            public void run() {
                v.setAlpha(alpha);
                v.setX(x);
            }
        };
    }

    public static ViewPropertyAnimator Talk(final View v) {
        // Ten scale pulses around the current scale over 7500 ms, 750 ms each; the caller gets the
        // animator back.
        return v.animate().scaleX(0.98f).scaleY(0.98f).setInterpolator(growInterpolator).setDuration(7500);
    }

    public static Runnable MoveToLeft(Activity activity, final View v, int delay, final Runnable endAction) {
        final float x = v.getX();
        // Mirrors the view's right margin onto the left: screen 1080 and right edge 1000 give x =
        // 80. endAction runs when the move completes.
        final int marginLeft = getScreenWidth(activity) - v.getRight();

        v.animate().setDuration(750).setStartDelay(delay).setInterpolator(bounceInterpolator).x(marginLeft).withEndAction(endAction);

        return new Runnable() {
            @Override
            public void run() {
                v.setX(x);
            }
        };
    }

    /**
     * Width in pixels of the default display of the activity's window manager.
     */
    static int getScreenWidth(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size.x;
    }

    public static void FadeInFromBottom(Activity activity, final View v, final int delay) {
        // span1 in pixels: the view starts that far below its resting translation and rises back
        // while fading in. INVISIBLE, unlike GONE, keeps its layout space meanwhile.
        final int offset = activity.getResources().getDimensionPixelOffset(R.dimen.span1);
        v.setVisibility(View.INVISIBLE);
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setAlpha(0f);
                v.setVisibility(View.VISIBLE);
                v.setTranslationY(v.getTranslationY() + offset);
                v.animate().setDuration(500).alpha(1).translationYBy(-offset).setStartDelay(delay);
            }
        }, 10);
    }

    public static Runnable ActionBarOut(Activity activity, int delay) {
        // Requires an action bar whose custom view holds label_title, action_back and action_go.
        ActionBar ab = activity.getActionBar();
        View customView = ab.getCustomView();
        final View title = ButterKnife.findById(customView, R.id.label_title);
        final View back = ButterKnife.findById(customView, R.id.action_back);
        final View go = ButterKnife.findById(customView, R.id.action_go);

        final Runnable restoreTitle = FadeOut(title, 500, delay);
        final Runnable restoreBack = OutToLeft(activity, back, 0);

        final int left = go.getLeft();
        final float rotation = go.getRotation();
        // Moves go's left edge from its current position to 0 while flipping it, starting 250 ms
        // after the title fade begins.
        final ArrowRotateAndTranslateAnimator rotateAndMove = new ArrowRotateAndTranslateAnimator(go, go.getLeft(), 0);
        rotateAndMove.setDuration(1000);
        rotateAndMove.setStartDelay(delay + 250);
        rotateAndMove.start();

        return new Runnable() {
            @Override
            public void run() {
                // Cancelling first keeps the animator from overwriting the restored rotation and
                // left.
                rotateAndMove.cancel();
                go.setRotation(rotation);
                go.setLeft(left);
                restoreBack.run();
                restoreTitle.run();
            }
        };
    }

    /**
     * Counterpart to ActionBarOut: the title fades in and go grows in, while the back view is not
     * animated.
     */
    public static void ActionBarIn(Activity activity, int delay) {
        ActionBar ab = activity.getActionBar();
        View customView = ab.getCustomView();
        View title = ButterKnife.findById(customView, R.id.label_title);
        ButterKnife.findById(customView, R.id.action_back);
        View go = ButterKnife.findById(customView, R.id.action_go);

        FadeIn(title);
        FadeScaleIn(go);
    }
}
