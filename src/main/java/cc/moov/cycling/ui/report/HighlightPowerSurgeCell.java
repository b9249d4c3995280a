/*
 * Shows a ride's power surge against the ride average, with two stacked bars whose lengths compare
 * the two values. Any constructor inflates the layout into this view and injects the child views,
 * which the setters rely on. setSurgePower and setAveragePower store the value for drawing, format
 * it into text and invalidate so onDraw redraws. The info button swaps between the mInfo text and
 * the mContents views, and the bars are drawn only while mInfo is hidden.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.InjectViews;
import butterknife.OnClick;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

import java.util.List;

public class HighlightPowerSurgeCell extends RelativeLayout
{	
	@InjectView(R.id.surge_power)
	TextView mSurgePowerTextView;
	
	@InjectView(R.id.average_power)
	TextView mAveragePowerTextView;
	
	@InjectView(R.id.metric_list_view)
	MetricListView mMetricListView;
	
	@InjectView(R.id.info)
	TextView mInfo;
	
	@InjectViews({R.id.power_container, R.id.average_power, R.id.metric_list_view})
	List<View> mContents;
	
	private Paint mAvgPaint;
	private Paint mMaxPaint;
	private float mAveragePower;
	private float mSurgePower;
	/**
	 * Pixel size of one dp, read from the dp_1 dimension; all bar geometry is scaled by it.
	 */
	private float m1dp;
    
    public HighlightPowerSurgeCell(Context context)
    {
        super(context);
        init(context, null);
    }
    
    public HighlightPowerSurgeCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);    
    }

	public HighlightPowerSurgeCell(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs)
	{
		View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_highlight_power_surge_cell, this);
		ButterKnife.inject(this, v);
		// A ViewGroup skips onDraw by default, so clearing this flag is what lets drawBars run at
		// all.
		setWillNotDraw(false);
		initForBars();
	}
	
	public void setSurgePower(float surgePower)
	{
		mSurgePower = surgePower;
		mSurgePowerTextView.setText(String.format("%.1f", surgePower));
		invalidate();
	}
	
	public void setAveragePower(float averagePower)
	{
		mAveragePower = averagePower;
		mAveragePowerTextView.setText(String.format("Ride average: %.1f", averagePower));
			
		invalidate();
	}
	
	public MetricListView getMetricListView()
	{
		return mMetricListView;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		if (mInfo.getVisibility() == GONE)
		{
			drawBars(canvas);
		}
	}
	
	private void initForBars()
	{
		// Initial values give a bar ratio of 100 / 250 = 0.4 until the setters replace them.
		mAveragePower = 100;
		mSurgePower = 250;
		
		m1dp = getResources().getDimension(R.dimen.dp_1);
		
		mMaxPaint = new Paint();
		mMaxPaint.setStyle(Paint.Style.FILL);
		mMaxPaint.setColor(getResources().getColor(R.color.MoovMain));
		
		mAvgPaint = new Paint();
		mAvgPaint.setStyle(Paint.Style.FILL);
		mAvgPaint.setColor(getResources().getColor(R.color.MoovMain_39));
	}
	
	private void drawBars(Canvas canvas)
	{
		float top = 127 * m1dp;
		float thickness = 3 * m1dp;
		float width = getWidth() - 32 * m1dp;
		// The average bar is scaled by average / surge. For example, average 100, surge 250 and
		// width 300px give avgWidth 120px.
		float avgWidth = mAveragePower / mSurgePower * width;
		
		// Both rects start at x = 16dp and use width or avgWidth as their right edge. The 3dp
		// average bar sits directly under the 3dp surge bar, 127dp from the top.
		canvas.drawRect(16 * m1dp, top, width, top + thickness, mMaxPaint);
		canvas.drawRect(16 * m1dp, top + thickness, avgWidth, top + 2 * thickness, mAvgPaint);
	}
	
	@OnClick(R.id.info_button)
	void infoButtonClicked()
	{
		// mInfo and the mContents views are always left in opposite visibility states. The
		// invalidate at the end makes onDraw show or hide the bars to match.
		if (mInfo.getVisibility() == GONE)
		{
			mInfo.setVisibility(VISIBLE);
			
			for (View v : mContents)
			{
				v.setVisibility(GONE);
			}
		}
		else
		{
			mInfo.setVisibility(GONE);
			
			for (View v : mContents)
			{
				v.setVisibility(VISIBLE);
			}
		}
		
		invalidate();
	}
}
