/*
 * Draws a ring-shaped character with a shadow beneath it and can animate the ring's inner radius
 * to make it pulse. onDraw paints a filled circle as wide as the content area, covers its middle
 * with a second circle of currentRadius dp, and stretches a shadow bitmap across the view.
 * animateCurrentRadius drives currentRadius through its setter, which redraws on every change, and
 * eases it back to 30 when the animation ends or is cancelled.
 */
package cc.moov.sharedlib.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import cc.moov.sharedlib.R;

public class CharacterView extends ImageView {
    Paint paint = new Paint();
    Paint eraserPaint = new Paint();
    private Bitmap shadow;
    private float shadowTop;
    private float span1;
    private Rect shadowRect;
    private Rect dstRect;
    private DisplayMetrics dm;
    /**
     * Inner radius in dp, not pixels; 30 is the resting value the animations return to.
     */
    private float currentRadius = 30;

    public CharacterView(Context context) {
        super(context);
        init();
    }

    public CharacterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CharacterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public float getCurrentRadius() {
        return currentRadius;
    }

    /**
     * ObjectAnimator finds this setter by the property name "currentRadius", so renaming it breaks
     * the animations; postInvalidate lets it be called off the UI thread.
     */
    public void setCurrentRadius(float currentRadius) {
        this.currentRadius = currentRadius;
        postInvalidate();
    }

    public ObjectAnimator animateCurrentRadius() {
        // CycleInterpolator(10) gives sin(20πt), so the value is 28 minus 2 times that: it swings
        // between 26 and 30 dp in 10 cycles of 750 ms over 7500 ms and ends back at 28.
        ObjectAnimator radiusAnimator = ObjectAnimator.ofFloat(this, "currentRadius", 28, 26);
        radiusAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Eases from wherever the radius stopped back to 30, using the animator's default
                // duration.
                ObjectAnimator anim = ObjectAnimator.ofFloat(CharacterView.this, "currentRadius", getCurrentRadius(), 30);
                anim.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                ObjectAnimator anim = ObjectAnimator.ofFloat(CharacterView.this, "currentRadius", getCurrentRadius(), 30);
                anim.start();
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        radiusAnimator.setInterpolator(new CycleInterpolator(10));
        radiusAnimator.setDuration(7500);
        radiusAnimator.start();
        return radiusAnimator;
    }
    private void init() {
        Resources res = getContext().getResources();
        shadow = BitmapFactory.decodeResource(res, R.drawable.character_shadow);
        paint.setAntiAlias(true);
        paint.setColor(res.getColor(R.color.MoovBlack));

        eraserPaint.setAntiAlias(true);
        eraserPaint.setColor(res.getColor(R.color.MoovWhite));
        eraserPaint.setStyle(Paint.Style.FILL);

        setScaleType(ScaleType.FIT_START);

        shadowTop = getContext().getResources().getDimension(R.dimen.span10);
        span1 = getContext().getResources().getDimension(R.dimen.span1);
        shadowRect = new Rect(0, 0, shadow.getWidth(), shadow.getHeight());
        // Only top is fixed here; bottom and right are recomputed on every onDraw.
        dstRect = new Rect(0, (int) (shadowTop + span1 * 0.5f), 0,0);
        dm = res.getDisplayMetrics();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Content width; the outer circle's diameter equals it, so its radius is w/2 and its
        // center sits w/2 in from the left and top padding.
        int w = canvas.getWidth() - getPaddingLeft() - getPaddingRight();

        canvas.drawCircle(w/2 + getPaddingLeft(), w/2 + getPaddingTop(), w/2, paint);

        // Example: at density 2.0 a radius of 30 dp becomes 60 px.
        float innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, currentRadius, dm);

        canvas.drawCircle(w/2 + getPaddingLeft(), w/2 + getPaddingTop(), innerRadius, eraserPaint);

        // The shadow band is 1.5 span1 high, starts half a span1 below span10, and spans the whole
        // canvas width.
        dstRect.bottom = (int)(dstRect.top + span1 * 1.5f);
        dstRect.right = canvas.getWidth();

        canvas.drawBitmap(shadow, shadowRect, dstRect, null);
    }
}
