/*
 * A slide-to-confirm control: the user drags a circle from its resting spot toward the right edge.
 * Releasing close enough to the end animates the circle there and calls the OnEndHandler, while
 * any other release slides it back. show and hide fade the whole view in or out over 350 ms and
 * fade an optional other view to 0.4 alpha and back; hide also makes the view invisible and
 * returns the circle once its fade ends. scheduleHide posts hide after 2 seconds, and a touch-down
 * cancels it. onTouchEvent keeps a VelocityTracker from a touch-down in the left zone until the
 * next up or cancel.
 */
package cc.moov.cycling.ui.livescreen;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.R;

public class SlideToEndView extends RelativeLayout
{
    @InjectView(R.id.slide_to_end_circle)
    View mCircle;

    private OnEndHandler mOnEndHandler;
    /**
     * True from a touch-down in the left zone until the next up or cancel; move and up act on the
     * drag only while it is set.
     */
    private boolean mIsHandlingTouch;
    private VelocityTracker mVelocityTracker;
    private Handler mHideHandler;
    private Runnable mHideRunnable;
    private View mViewToFade;
    /**
     * True from a call to show or hide until that fade ends or is cancelled.
     */
    private boolean mIsAnimating = false;

    public SlideToEndView(Context context)
    {
        super(context);
        init(null, 0);
    }

    public SlideToEndView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public SlideToEndView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        // Inflating with this as the root attaches the layout's children to this view before
        // mCircle is bound.
        final View v = LayoutInflater.from(getContext()).inflate(R.layout.view_livescreen_slide_to_end, this);
        ButterKnife.inject(this, v);
    }

    public void setOnEndHandler(OnEndHandler onEndHandler)
    {
        this.mOnEndHandler = onEndHandler;
    }

    public void show()
    {
        setVisibility(View.VISIBLE);

        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 0.0f, 1.0f);
        animator.setDuration(350);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        // Set directly as well as in onAnimationStart, so isAnimating already reports true when
        // show returns.
        this.mIsAnimating = true;
        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                mIsAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                mIsAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {

            }
        });

        if (mViewToFade != null)
        {
            final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mViewToFade, "alpha", 1.0f, 0.4f);
            fadeAnimator.setDuration(350);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.start();
        }
    }

    public void hide()
    {
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this, "alpha", 1.0f, 0.0f);
        animator.setDuration(350);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
        this.mIsAnimating = true;
        animator.addListener(new Animator.AnimatorListener()
        {
            @Override
            public void onAnimationStart(Animator animation)
            {
                mIsAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation)
            {
                // The hidden state is reset on both end and cancel, so the next show starts with
                // the circle at rest.
                setVisibility(View.INVISIBLE);
                circleMoveBack();
                mIsAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animation)
            {
                setVisibility(View.INVISIBLE);
                circleMoveBack();
                mIsAnimating = false;
            }

            @Override
            public void onAnimationRepeat(Animator animation)
            {
            }
        });

        if (mViewToFade != null)
        {
            final ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(mViewToFade, "alpha", 0.4f, 1.0f);
            fadeAnimator.setDuration(350);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.start();
        }
    }

    protected void scheduleHide()
    {
        if (this.mHideHandler == null)
        {
            // new Handler() binds to the calling thread's Looper.
            this.mHideHandler = new Handler();
        }

        // One runnable is reused so removeCallbacks can find an earlier posting; each call
        // restarts the 2000 ms delay.
        if (this.mHideRunnable == null)
        {
            this.mHideRunnable = new Runnable()
            {
                @Override
                public void run()
                {
                    hide();
                }
            };
        }

        this.mHideHandler.removeCallbacks(mHideRunnable);
        this.mHideHandler.postDelayed(mHideRunnable, 2000);
    }

    protected void cancelHide()
    {
        // There is nothing to cancel if scheduleHide was never called.
        if (this.mHideHandler != null && this.mHideRunnable != null)
        {
            this.mHideHandler.removeCallbacks(this.mHideRunnable);
        }
    }



    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // leftMost is the circle's resting center x, and rightMost is the same distance in from
        // the right edge. E.g. width 300 with the circle at left 10 and width 40 gives leftMost 30
        // and rightMost 270.
        final float leftMost = this.mCircle.getLeft() + this.mCircle.getWidth() / 2;
        final float rightMost = getWidth() - leftMost;
        float curX = event.getX();

        switch (event.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                // A drag counts only if it starts within twice leftMost from the left, 60 px in
                // the example.
                if (curX < leftMost * 2.0f)
                {
                    if (this.mVelocityTracker == null)
                    {
                        this.mVelocityTracker = VelocityTracker.obtain();
                    }

                    this.mVelocityTracker.clear();
                    this.mVelocityTracker.addMovement(event);

                    this.mIsHandlingTouch = true;
                }
                else
                {
                    this.mIsHandlingTouch = false;
                }

                // Any touch-down delays hiding, even one outside the drag zone.
                cancelHide();
                break;
            case MotionEvent.ACTION_UP:
                if (this.mIsHandlingTouch)
                {
                    this.mVelocityTracker.addMovement(event);
                    // Passing 1000 gives velocity in pixels per second.
                    this.mVelocityTracker.computeCurrentVelocity(1000);
                    final double lookAheadSeconds = 0.02;

                    // Projects the finger 20 ms ahead; with the example threshold of 240, x 230 at
                    // 600 px/s reaches 242 and ends, while a slow release at 230 slides back.
                    if (curX + this.mVelocityTracker.getXVelocity() * lookAheadSeconds >= rightMost - leftMost)
                    {
                        circleMoveToEnd();

                        if (this.mOnEndHandler != null)
                        {
                            this.mOnEndHandler.onEnd();
                        }
                    }
                    else
                    {
                        circleMoveBack();
                    }
                }
                else
                {
                    circleMoveBack();
                }

                // The tracker is recycled and nulled so the next touch-down obtains a fresh one.
                this.mIsHandlingTouch = false;

                if (this.mVelocityTracker != null)
                {
                    this.mVelocityTracker.recycle();
                    this.mVelocityTracker = null;
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mIsHandlingTouch)
                {
                    this.mVelocityTracker.addMovement(event);

                    // Clamping keeps the translation between 0 and rightMost - leftMost, 0..240 in
                    // the example.
                    if (curX < leftMost)
                    {
                        curX = leftMost;
                    }
                    else if (curX > rightMost)
                    {
                        curX = rightMost;
                    }

                    this.mCircle.setTranslationX(curX - leftMost);
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                this.mIsHandlingTouch = false;
                circleMoveBack();
                if (this.mVelocityTracker != null)
                {
                    this.mVelocityTracker.recycle();
                    this.mVelocityTracker = null;
                }

                break;
        }

        // Returning true for every event keeps this view receiving the rest of each gesture,
        // including gestures that began outside the drag zone.
        return true;
    }

    protected void circleMoveBack()
    {
        // Animates from wherever the circle is back to 0 over 300 ms.
        final ObjectAnimator animator = ObjectAnimator.ofFloat(this.mCircle, "translationX", this.mCircle.getTranslationX(), 0);
        animator.setDuration(300);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.start();
    }

    protected void circleMoveToEnd()
    {
        final float left = this.mCircle.getLeft() + this.mCircle.getWidth() / 2;
        // Same end offset as the drag limit: 300 - 2 * 30 = 240 in the example.
        final float to = getWidth() - left * 2;

        final ObjectAnimator animator = ObjectAnimator.ofFloat(this.mCircle, "translationX", this.mCircle.getTranslationX(), to);
        animator.setDuration(150);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    public void restoreCirclePosition()
    {
        circleMoveBack();
    }

    public boolean getIsHandlingTouch()
    {
        return this.mIsHandlingTouch;
    }

    public void setViewToFade(View viewToFade)
    {
        this.mViewToFade = viewToFade;
    }

    public boolean isAnimating()
    {
        return this.mIsAnimating;
    }

    /**
     * Callback run once a release passes the end threshold.
     */
    public static abstract class OnEndHandler
    {
        public abstract void onEnd();
    }
}
