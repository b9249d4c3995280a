/*
 * Draws a speed gauge as an open ring that sweeps over the top from lower left to lower right,
 * with both ends mDrop below the ring centre. init fixes the geometry in dp-scaled pixels and sets
 * default speeds. The three setters each replace one value and call invalidate. onDraw turns each
 * speed into a share of mMaxSpeed and so into a sweep angle: the outer ring shows the sprint speed
 * as a coloured part plus a grey remainder, and the inner ring shows the average speed. The labels
 * "0" and the maximum sit under the two ends.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class HighlightFastestSprintMeter extends View {

    /**
     * mPaint draws all three arcs, and onDraw changes its colour before each one; mTextPaint draws
     * the two end labels.
     */
    private Paint mPaint;
    private Paint mTextPaint;

    // border member
    private float mOuterRadius;
    /**
     * The inner radius is the outer radius minus one stroke thickness, so the average-speed arc
     * sits just inside the sprint arc (104 dp against 107 dp).
     */
    private float mInnerRadius;
    /**
     * Angles are in degrees as Canvas.drawArc takes them: 0 points right and positive values turn
     * clockwise, that is downward on screen.
     */
    private float mStartAngle;
    private float mEndAngle;

    // speed member
    private float mMaxSpeed;
    private float mAverageSpeed;
    private float mSprintSpeed;
    private String mMaxSpeedString;
    private String mMinSpeedString;

    // misc member
    private RectF mTempRectF;
    /**
     * Vertical distance in pixels from the ring centre down to the two arc ends and to the label
     * baselines.
     */
    private float mDrop;
    /**
     * Horizontal distance from the centre to either arc end, used to place the labels.
     */
    private float mStartPointHorizontalOffset;

    /**
     * One dp in pixels; every size in this view is a multiple of it.
     */
    private float m1dp;
    private Rect mTempRect;

    public HighlightFastestSprintMeter(Context context) {
        super(context);
        init();
    }

    public HighlightFastestSprintMeter(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HighlightFastestSprintMeter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        m1dp = getResources().getDimension(R.dimen.dp_1);
        float thickness = 3 * m1dp;
        mOuterRadius = 107 * m1dp;
        mInnerRadius = mOuterRadius - thickness;
        mDrop = 60 * m1dp;

        // The sine of the end angle is drop divided by radius, so the ends land exactly mDrop
        // below the centre. 60/107 ≈ 0.561, and asin gives about 34.1°, so mEndAngle is 34.1° and
        // mStartAngle is -214.1°. That is a 248.2° sweep passing over the top.
        float offset = mDrop / mOuterRadius;
        mStartAngle = (float) (Math.asin(offset) * 180 / Math.PI);
        mEndAngle = mStartAngle;
        mStartAngle = -180 - mStartAngle;

        // cos(34.1°) × 107 dp ≈ 88.6 dp.
        mStartPointHorizontalOffset = (float) (Math.cos(mEndAngle / 180.0f * Math.PI) * mOuterRadius);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
        mPaint.setStrokeWidth(thickness);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setAntiAlias(true);

        // load typeface
        int[] attrs = new int[]{
                R.attr.fontPath,
                android.R.attr.textSize};

        // The font path is read from the Text_Caption style through the application context, and
        // arr is recycled once the string has been taken.
        TypedArray arr = ApplicationContextReference.getContext()
                .obtainStyledAttributes(R.style.Text_Caption, attrs);

        String fontAssetName = arr.getString(0);
        Typeface typeface = TypefaceUtils.load(ApplicationContextReference.getContext().getAssets(), fontAssetName);
        arr.recycle();

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
        mTextPaint.setTextSize(12 * m1dp);
        mTextPaint.setTypeface(typeface);

        mTempRectF = new RectF();
        mTempRect = new Rect();

        // Defaults shown until the setters are called.
        mMaxSpeed = 40;
        mMaxSpeedString = "40";
        mMinSpeedString = "0";
        mAverageSpeed = 18;
        mSprintSpeed = 33;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2.0f;
        // Puts the top of the outer ring 6 dp below the view's top edge, which leaves room for
        // half the stroke.
        float centerY = mOuterRadius + 6 * m1dp;

        float sprintRatio = mSprintSpeed / mMaxSpeed;
        float speedRatio = mAverageSpeed / mMaxSpeed;

        // speed meter
        mTempRectF.set(centerX - mOuterRadius, centerY - mOuterRadius,
                centerX + mOuterRadius, centerY + mOuterRadius);
        // Angle where the coloured sprint part stops. With the defaults, 33/40 = 0.825 of 248.2°
        // is 204.8°, and -214.1° + 204.8° ≈ -9.3°. The ratio is not clamped, so the angle follows
        // whatever speeds are set relative to mMaxSpeed.
        float sprintStartAngle = (mEndAngle - mStartAngle) * sprintRatio + mStartAngle;

        // sprint
        mPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
        // The grey remainder, from the sprint angle to the right end, is drawn first. The coloured
        // part, from the left end up to the sprint angle, is drawn after it.
        canvas.drawArc(mTempRectF, sprintStartAngle, mEndAngle - sprintStartAngle, false, mPaint);
        mPaint.setColor(getResources().getColor(R.color.MoovMain));
        canvas.drawArc(mTempRectF, mStartAngle, sprintStartAngle - mStartAngle, false, mPaint);

        // speed
        mTempRectF.set(centerX - mInnerRadius, centerY - mInnerRadius,
                centerX + mInnerRadius, centerY + mInnerRadius);
        mPaint.setColor(getResources().getColor(R.color.MoovMain_39));
        // The average speed sweeps from the left end by its share of the full span; 18/40 of
        // 248.2° is about 111.7°.
        canvas.drawArc(mTempRectF, mStartAngle, (mEndAngle - mStartAngle) * speedRatio, false, mPaint);

        // speed text
        float startX = mStartPointHorizontalOffset - 8 * m1dp;

        mTextPaint.getTextBounds(mMinSpeedString, 0, mMinSpeedString.length(), mTempRect);
        // The baseline is mDrop below the centre, level with the arc ends.
        canvas.drawText(mMinSpeedString, centerX - startX, mDrop + centerY, mTextPaint);

        mTextPaint.getTextBounds(mMaxSpeedString, 0, mMaxSpeedString.length(), mTempRect);
        canvas.drawText(mMaxSpeedString, centerX + startX - mTempRect.width(), mDrop + centerY, mTextPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height comes from the geometry: 107 + 60 + 12 = 179 dp, enough for the ring above the
        // arc ends and the labels below them. The width argument is passed through as given.
        setMeasuredDimension(widthMeasureSpec, (int) (mOuterRadius + mDrop + 12 * m1dp));
    }

    public void setMaxSpeed(float maxSpeed) {
        mMaxSpeed = maxSpeed;
        // The label shows the maximum rounded to a whole number, so 42.6 becomes "43", while the
        // unrounded value still sets the scale.
        mMaxSpeedString = String.format("%.0f", maxSpeed);
        invalidate();
    }

    public void setSprintSpeed(float sprintSpeed) {
        mSprintSpeed = sprintSpeed;
        invalidate();
    }

    public void setAverageSpeed(float averageSpeed) {
        mAverageSpeed = averageSpeed;
        invalidate();
    }
}
