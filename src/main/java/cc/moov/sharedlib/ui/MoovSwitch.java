/*
 * An on/off switch drawn as a horizontal line through the middle of the view, with a filled circle
 * at the left end when off and at the right end when on. Each finger release toggles the state,
 * redraws the view and reports to the listener, while setChecked changes the state and redraws
 * without reporting.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import cc.moov.sharedlib.R;

public class MoovSwitch extends View {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MoovSwitch v, boolean isChecked);
    }

    private Paint mStrokePaint;
    private Paint mCirclePaint;
    private float mRadius;
    private boolean mIsOn;
    private OnCheckedChangeListener mListener;

    public MoovSwitch(Context context) {
        super(context);
        init();
    }

    public MoovSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MoovSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        final float strokeWidth = getResources().getDimension(R.dimen.dp_2);
        // Ten dp gives, for example, 20 pixels at density 2, placing the on circle's center at
        // width minus 20.
        mRadius = 10 * getResources().getDimension(R.dimen.dp_1);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(getResources().getColor(R.color.MoovBlack_39));
        mStrokePaint.setStrokeWidth(strokeWidth);
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setAntiAlias(true);

        mCirclePaint = new Paint();
        mCirclePaint.setColor(getResources().getColor(R.color.MoovBlack));
        mCirclePaint.setStyle(Paint.Style.FILL);
        mCirclePaint.setAntiAlias(true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float width = getWidth();
        final float height = getHeight();

        canvas.drawLine(0, (height / 2), width, (height / 2), mStrokePaint);
        canvas.drawCircle(mIsOn ? (width - mRadius) : mRadius, (height / 2), mRadius, mCirclePaint);
    }

    public void setChecked(boolean checked) {
        mIsOn = checked;
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every release toggles, wherever the finger ended. Returning true for all events,
        // including ACTION_DOWN, is what makes the view receive the rest of the gesture and so the
        // ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            mIsOn = !mIsOn;
            invalidate();

            if (mListener != null) {
                mListener.onCheckedChanged(this, mIsOn);
            }
        }

        return true;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mListener = listener;
    }
}
