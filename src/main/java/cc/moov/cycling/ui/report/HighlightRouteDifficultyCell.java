/*
 * Shows a route difficulty score with a metric list, plus an info button that swaps these for an
 * explanation text. Each constructor inflates the layout into this view and injects the child
 * views. The setter and getMetricListView therefore depend on construction having finished.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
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

public class HighlightRouteDifficultyCell extends RelativeLayout
{
	@InjectView(R.id.route_difficulty)
	TextView mRouteDifficulty;
	
	@InjectView(R.id.metric_list_view)
	MetricListView mMetricListView;
	
	@InjectView(R.id.info)
	TextView mInfo;
	
	/**
	 * These are the views hidden while mInfo is shown and restored when it is hidden again.
	 */
	@InjectViews({R.id.route_difficulty, R.id.metric_list_view, R.id.score_text})
	List<View> mContents;
    
    public HighlightRouteDifficultyCell(Context context)
    {
        super(context);
        init(context, null);
    }
    
    public HighlightRouteDifficultyCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);    
    }

	public HighlightRouteDifficultyCell(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs)
	{
		View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_highlight_route_difficulty_cell, this);
		ButterKnife.inject(this, v);
	}
	
	public void setRouteDifficulty(float routeDifficulty)
	{
		// One decimal place, so 3.46 shows as "3.5". String.format uses the default locale, so the
		// decimal separator can be a comma.
		mRouteDifficulty.setText(String.format("%.1f", routeDifficulty));
	}
	
	public MetricListView getMetricListView()
	{
		return mMetricListView;
	}
	
	@OnClick(R.id.info_button)
	void infoButtonClicked()
	{
		// Toggles mInfo against every view in mContents. No invalidate is needed, since this cell
		// draws nothing itself.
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
	}
	
}
