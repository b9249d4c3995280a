/*
 * A text tab that draws a two-color underline along its bottom edge and dims its text when not
 * selected. setPercentage moves the split point between the two underline colors, and setSelected
 * switches the text color. Both redraw only when the value actually changes. The stored index is
 * not used in drawing and is only returned through getIndex.
 */
package cc.moov.sharedlib.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cc.moov.sharedlib.R;

public class Tab extends TextView
{
    private Paint mNormalPaint;
    private Paint mSelectedPaint;
    private boolean mSelected;
    private float mPercentage;
    private float m1dp;
    private int mIndex;

    public Tab(Context context)
    {
        super(context);
        init(null, 0);
    }

    public Tab(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(attrs, 0);
    }

    public Tab(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle)
    {
        setTextColor(getResources().getColor(R.color.MoovSecondary));
        setSelected(false);

        mNormalPaint = new Paint();
        mNormalPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_2));
        mNormalPaint.setStyle(Paint.Style.STROKE);
        mNormalPaint.setColor(getResources().getColor(R.color.MoovMain));

        mSelectedPaint = new Paint();
        mSelectedPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_2));
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setColor(getResources().getColor(R.color.MoovSecondary));

        m1dp = getResources().getDimension(R.dimen.dp_1);

        // Clears the will-not-draw flag so that onDraw, which draws the underline, is called.
        setWillNotDraw(false);

        setGravity(Gravity.CENTER);

        // Needed because the earlier setSelected(false) does nothing while mSelected is already
        // false. This line replaces the color set at the start of init with the dimmed unselected
        // color.
        setTextColor(getResources().getColor(mSelected ? R.color.MoovSecondary : R.color.MoovSecondary_39));
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        float startX = m1dp;
        // The line runs 1 dp above the bottom, so the 2 dp stroke centered on it stays inside the
        // view.
        float y = height - m1dp;

        // For a positive percentage, MoovMain runs from the left edge to width times the
        // percentage, then MoovSecondary: width 200 and 0.25 give 0–50 and 50–200. For a negative
        // one, the split is at width times (1 + percentage) with MoovSecondary first: -0.25 gives
        // 0–150, then MoovMain for 150–200.
        if(mPercentage >= 0)
        {
            float x = width * mPercentage;
            canvas.drawLine(0, y, x, y, mNormalPaint);
            canvas.drawLine(x, y, width, y, mSelectedPaint);
        }
        else
        {
            float x = width * (1 + mPercentage);
            canvas.drawLine(0, y, x, y, mSelectedPaint);
            canvas.drawLine(x, y, width, y, mNormalPaint);
        }
    }

    @Override
    public void setSelected(boolean selected)
    {
        if(selected != mSelected)
        {
            mSelected = selected;
            setTextColor(getResources().getColor(selected ? R.color.MoovSecondary : R.color.MoovSecondary_39));
            invalidate();
        }
    }

    public void setPercentage(float percentage)
    {
        // Uses an exact float comparison, so any change triggers a redraw and an equal value skips
        // it.
        if(percentage != mPercentage)
        {
            mPercentage = percentage;
            invalidate();
        }
    }

    public void setIndex(int index)
    {
        mIndex = index;
    }

    public int getIndex()
    {
        return mIndex;
    }
}
