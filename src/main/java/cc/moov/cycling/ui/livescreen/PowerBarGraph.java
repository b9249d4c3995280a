/*
 * Draws a bottom-aligned bar chart of power values, showing only the newest entries that fit the
 * view's width. The bars are scaled so the largest visible value fills the full height.
 * onSizeChanged works out how many bars fit, onDraw selects that trailing window and scales it,
 * and setGraphData swaps in a new list and redraws. Six sample values are shown until setGraphData
 * is called.
 */
package cc.moov.cycling.ui.livescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;

import java.util.ArrayList;

public class PowerBarGraph extends View {
    private float mBarWidth;
    private float mBarGap;
    private Paint mPaint;
    private float mHeight;
    private int mTotalBars;
    private float m1dp;

    ArrayList<PowerBarGraphData> mGraphData;

    public PowerBarGraph(Context context) {
        super(context);
        init();
    }

    public PowerBarGraph(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PowerBarGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setGraphData(ArrayList<PowerBarGraphData> graphData){
        mGraphData = graphData;
        invalidate();
    }

    private void init(){
        // get 1 DP
        m1dp = getResources().getDimension(R.dimen.dp_1);
        // Bars are 8dp wide with a 4dp gap, giving a 12dp pitch.
        mBarWidth = m1dp * 8;
        mBarGap = m1dp * 4;
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(getResources().getColor(R.color.MoovMain));

        // initial sample data
        mGraphData = new ArrayList<PowerBarGraphData>();
        mGraphData.add(new PowerBarGraphData(50));
        mGraphData.add(new PowerBarGraphData(100));
        mGraphData.add(new PowerBarGraphData(200));
        mGraphData.add(new PowerBarGraphData(170));
        mGraphData.add(new PowerBarGraphData(190));
        mGraphData.add(new PowerBarGraphData(80));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // n bars need n*width+(n-1)*gap, which gives n=(w+gap)/(width+gap). For a 100dp view,
        // (100+4)/12 is about 8.67, so 8 bars fit, using 92dp.
        mTotalBars = (int)((w + mBarGap)/(mBarGap + mBarWidth));
        mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);

        int startIndex = 0;
        // Only the last mTotalBars entries are drawn; with 10 entries and 8 bars, drawing starts
        // at index 2.
        if(mTotalBars < mGraphData.size()){
            startIndex = mGraphData.size() - mTotalBars;
        }

        // loop once to find the max value, we will need
        // this to determine the scale to draw
        float max = 0;
        int numberOfData = mGraphData.size();

        for(int i=startIndex; i<numberOfData; i++){
            PowerBarGraphData data = mGraphData.get(i);
            if(max < data.value){
                max = data.value;
            }
        }

        //  do the actual drawing
        for(int i=startIndex; i<numberOfData; i++){
            PowerBarGraphData data = mGraphData.get(i);

            // Heights are relative to the visible maximum: a value of 100 with a maximum of 200 in
            // an 80px view gives a 40px bar.
            float drawHeight = (data.value / max) * mHeight;
            float left = (i - startIndex) * (mBarWidth + mBarGap);
            canvas.drawRect(
                    left,
                    mHeight - drawHeight,
                    left + mBarWidth,
                    mHeight,
                    mPaint);
        }
    }

    /**
     * Holds one bar's value; only its ratio to the visible maximum affects the drawing.
     */
    public static class PowerBarGraphData{
        float value;

        PowerBarGraphData(float value){
            this.value = value;
        }
    }
}
