/*
 * Draws a page tab as a RelativeLayout holding a title, with lines along its top and bottom edges
 * that are split between a light and a dark paint. The split point comes from a signed percentage
 * set through setPercentage. setPercentage and setSelected redraw only when their value changes.
 * The title text and the index are stored values that are passed through unchanged.
 */
package cc.moov.cycling.ui.livescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.R;

public class PageTab extends RelativeLayout {
    @InjectView(R.id.title)
    TextView mTitle;

    private boolean mSelected;
    private Paint mSelectedPaint;
    private Paint mNormalPaint;
    /**
     * The sign picks which side is dark. At 0 both lines are fully dark. At 0.3 the left 30% is
     * light. At -0.3 the left 70% is dark and the right 30% light.
     */
    private float mPercentage;
    private float m1dp;
    private int mIndex;

    public PageTab(Context context) {
        super(context);
        init(null, 0);
    }

    public PageTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public PageTab(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        // Inflating with this view as root attaches the layout's children directly to the tab.
        View v = LayoutInflater.from(this.getContext()).inflate(
                R.layout.view_livescreen_page_tab, this
        );
        ButterKnife.inject(this, v);

        setSelected(false);

        mNormalPaint = new Paint();
        mNormalPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_2));
        mNormalPaint.setStyle(Paint.Style.STROKE);
        mNormalPaint.setColor(getResources().getColor(R.color.MoovBlack_27));

        mSelectedPaint = new Paint();
        mSelectedPaint.setStrokeWidth(getResources().getDimension(R.dimen.dp_2));
        mSelectedPaint.setStyle(Paint.Style.STROKE);
        mSelectedPaint.setColor(getResources().getColor(R.color.MoovBlack));

        m1dp = getResources().getDimension(R.dimen.dp_1);

        // A layout skips onDraw by default, so without this call the lines would never be drawn.
        setWillNotDraw(false);
        setGravity(Gravity.CENTER);
    }

    @Override
    public void onDraw(Canvas canvas){
        super.onDraw(canvas);

        float width = getWidth();
        float height = getHeight();
        // The lines are inset by 1dp because the 2dp stroke is centred on them, which keeps the
        // full stroke inside the view.
        float upperY = m1dp;
        float lowerY = height - m1dp;

        if(mPercentage >= 0){
            float endX = width * mPercentage;
            canvas.drawLine(0, upperY, endX, upperY, mNormalPaint);
            canvas.drawLine(0, lowerY, endX, lowerY, mNormalPaint);

            canvas.drawLine(endX, upperY, width, upperY, mSelectedPaint);
            canvas.drawLine(endX, lowerY, width, lowerY, mSelectedPaint);
        }else{
            // For a negative percentage the dark part runs from the left edge to width*(1+p); for
            // example, p=-0.25 on a 200px tab puts the split at 150px.
            float endX = width * (1 + mPercentage);
            canvas.drawLine(0, upperY, endX, upperY, mSelectedPaint);
            canvas.drawLine(0, lowerY, endX, lowerY, mSelectedPaint);

            canvas.drawLine(endX, upperY, width, upperY, mNormalPaint);
            canvas.drawLine(endX, lowerY, width, lowerY, mNormalPaint);
        }
    }

    @Override
    public void setSelected(boolean selected){
        if(selected != mSelected){
            mSelected = selected;
            invalidate();
        }
    }

    public void setPercentage(float p){
        if(p != mPercentage){
            mPercentage = p;
            invalidate();
        }
    }

    public void setText(CharSequence text){
        mTitle.setText(text);
    }

    public void setIndex(int index){
        mIndex = index;
    }

    public int getIndex(){
        return mIndex;
    }
}
