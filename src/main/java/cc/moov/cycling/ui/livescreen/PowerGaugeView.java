/*
 * Draws a power reading as a curved gauge band whose outer edge is a circular arc and whose inner
 * edge is a spiral, so the band widens from 11dp at the left end to 40dp at the right end. onDraw
 * clamps the power to 0..750 and maps it to a dividing angle between -213 and 33 degrees. It then
 * builds two closed paths with setPath and addSpiral: the filled part from the start angle to the
 * dividing angle, and the empty part from there to the end. Radii are fixed in init from the dp
 * dimension, while the center and outer rectangle are set in onSizeChanged from the view width.
 * setIsInactive swaps both paint colors.
 */
package cc.moov.cycling.ui.livescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;

public class PowerGaugeView extends View
{
    /**
     * Raw value as last set; clamping to the gauge range happens only in onDraw.
     */
    private float mPower;
    private boolean mInactive;
    private Paint mEmptyPaint;
    private Paint mFillPaint;
    private float m1dp;
    private float mOuterRadius;
    /**
     * Spiral radius at START_ANGLE, 124 - 11 = 113dp; it shrinks linearly to mInnerRightRadius,
     * 124 - 40 = 84dp, at END_ANGLE.
     */
    private float mInnerLeftRadius;
    private float mInnerRightRadius;
    private RectF mOuterRect;
    private float mCenterX;
    private float mCenterY;
    private Path mEmptyPath;
    private Path mFillPath;

    private final static float k_max_moov_power = 750.0f;

    /**
     * Canvas angles run clockwise from the positive x axis because y grows downward, so -213 lies
     * lower left and 33 lower right, and the 246 degree sweep passes over the top.
     */
    private final static float START_ANGLE = -213.0f;
    private final static float END_ANGLE = 33.0f;

    public PowerGaugeView(Context context)
    {
        super(context);
        init();
    }

    public PowerGaugeView(Context context,
                          AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public PowerGaugeView(Context context,
                          AttributeSet attrs,
                          int defStyle)
    {
        super(context, attrs, defStyle);
        init();
    }

    public void setPower(float power)
    {
        this.mPower = power;
        invalidate();
    }

    public void setIsInactive(boolean inactive)
    {
        this.mInactive = inactive;
        updatePaint();
        invalidate();
    }

    private void updatePaint()
    {
        this.mEmptyPaint = new Paint();
        this.mEmptyPaint.setAntiAlias(true);
        this.mEmptyPaint.setStyle(Paint.Style.FILL);

        this.mFillPaint = new Paint();
        this.mFillPaint.setAntiAlias(true);
        this.mFillPaint.setStyle(Paint.Style.FILL);

        if (this.mInactive)
        {
            this.mEmptyPaint.setColor(getResources().getColor(R.color.MoovBlack_11));
            this.mFillPaint.setColor(getResources().getColor(R.color.MoovBlack_27));
        }
        else
        {
            this.mEmptyPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
            this.mFillPaint.setColor(getResources().getColor(R.color.MoovMain));
        }
    }

    private void init()
    {
        this.m1dp = getResources().getDimension(R.dimen.dp_1);

        this.mOuterRadius = 248.0f * this.m1dp / 2.0f;
        this.mInnerLeftRadius = this.mOuterRadius - 11.0f * this.m1dp;
        this.mInnerRightRadius = this.mOuterRadius - 40.0f * this.m1dp;

        this.mInactive = true;
        updatePaint();

        this.mEmptyPath = new Path();
        this.mFillPath = new Path();
    }

    @Override
    protected void onSizeChanged(int w,
                                 int h,
                                 int oldw,
                                 int oldh)
    {
        super.onSizeChanged(w, h, oldw, oldh);

        this.mCenterX = (float)w / 2.0f;
        // The arc's top point sits 2dp below the view's top edge.
        this.mCenterY = this.mOuterRadius + this.m1dp * 2.0f;

        this.mOuterRect = new RectF(this.mCenterX - this.mOuterRadius,
                                    this.mCenterY - this.mOuterRadius,
                                    this.mCenterX + this.mOuterRadius,
                                    this.mCenterY + this.mOuterRadius);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        final float ratio = pin(this.mPower / k_max_moov_power, 0.0f, 1.0f);
        // Example: power 375 gives ratio 0.5 and angle -213 + 0.5 * 246 = -90, straight up; power
        // 0 or below gives -213, and 750 or above gives 33.
        final float dividing_angle = START_ANGLE + ratio * (END_ANGLE - START_ANGLE);

        setPath(mFillPath, START_ANGLE, dividing_angle);
        canvas.drawPath(mFillPath, mFillPaint);

        setPath(mEmptyPath, dividing_angle, END_ANGLE);
        canvas.drawPath(mEmptyPath, mEmptyPaint);
    }

    // Segment bounded by the inner spiral and the outer circular arc between the two angles
    private void setPath(Path path,
                         float startAngle,
                         float endAngle)
    {
        path.reset();

        // Outline: the spiral from endAngle back to startAngle, a line out to the outer circle, a
        // clockwise arc to endAngle, then a close back inward. With equal angles, as for the fill
        // at power 0, the spiral is one point and the arc sweeps 0.
        addSpiral(path, startAngle, endAngle);

        path.lineTo(this.mCenterX + this.mOuterRadius * (float)Math.cos(startAngle / 180.0 * Math.PI),
                    this.mCenterY + this.mOuterRadius * (float)Math.sin(startAngle / 180.0 * Math.PI));

        path.arcTo(this.mOuterRect, startAngle, endAngle - startAngle);

        path.close();
    }

    // Walks the inner spiral backwards from endAngle to startAngle in steps of about 2 px
    private void addSpiral(Path path,
                           float startAngle,
                           float endAngle)
    {
        // Step of 2 px of arc length at the largest inner radius, converted from radians to
        // degrees; e.g. with 3 px per dp the radius is 339 px and the step is about 0.34 degrees.
        final float angleStep = (2.0f / this.mInnerLeftRadius * 180.0f / (float)Math.PI);

        path.moveTo(spiralX(endAngle), spiralY(endAngle));

        // Stops short of startAngle so the exact start point is added once after the loop,
        // whatever the step remainder.
        for (float angle = endAngle - angleStep; angle > startAngle; angle -= angleStep)
        {
            path.lineTo(spiralX(angle), spiralY(angle));
        }

        path.lineTo(spiralX(startAngle), spiralY(startAngle));
    }

    private float spiralX(float angle)
    {
        // Radius falls linearly with angle: at -90, halfway through the sweep, it is 113 - 0.5 *
        // 29 = 98.5dp.
        final float radius = this.mInnerLeftRadius - (angle - START_ANGLE) / (END_ANGLE - START_ANGLE) * (this.mInnerLeftRadius - this.mInnerRightRadius);
        return this.mCenterX + radius * (float)Math.cos(angle / 180.0 * Math.PI);
    }

    private float spiralY(float angle)
    {
        final float radius = this.mInnerLeftRadius - (angle - START_ANGLE) / (END_ANGLE - START_ANGLE) * (this.mInnerLeftRadius - this.mInnerRightRadius);
        return this.mCenterY + radius * (float)Math.sin(angle / 180.0 * Math.PI);
    }

    private float spiralGradient(float angle)
    {
        final double r = this.mInnerLeftRadius - (angle - START_ANGLE) / (END_ANGLE - START_ANGLE) * (this.mInnerLeftRadius - this.mInnerRightRadius);
        final double dr_da = -(this.mInnerLeftRadius - this.mInnerRightRadius) / (END_ANGLE - START_ANGLE);
        final double sin_a = Math.sin(angle / 180.0 * Math.PI);
        final double cos_a = Math.cos(angle / 180.0 * Math.PI);

        return (float)((dr_da * sin_a + r * cos_a) / (dr_da * cos_a - r * sin_a));
    }

    private float intersectionX(float m1,
                                float c1,
                                float m2,
                                float c2)
    {
        // Returns the x where y = m1·x + c1 meets y = m2·x + c2; equal slopes divide by zero and
        // give an infinite or NaN float.
        return (c1 - c2) / (m2 - m1);
    }

    private float pin(float val,
                      float min,
                      float max)
    {
        // NaN fails both comparisons and is returned unchanged.
        if (val < min)
        {
            return min;
        }
        else if (val > max)
        {
            return max;
        }
        else
        {
            return val;
        }
    }
}
