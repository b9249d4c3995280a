/*
 * Presents a ride's tallest climb: the elevation gain number, its unit text, an elevation profile
 * graph and a metric list. Construction inflates the layout and injects the views. The setters
 * then write values straight into those views, with setGraphData handing the points to the graph.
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

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

public class HighlightTallestClimbCell extends RelativeLayout
{
 	@InjectView(R.id.graph)
 	HighlightTallestClimbGraph mGraph;
	
	@InjectView(R.id.elevation_gain)
	TextView mElevationGain;
	
	@InjectView(R.id.unit)
	TextView mUnit;
	
	@InjectView(R.id.metric_list_view)
	MetricListView mMetricListView;
	    
    public HighlightTallestClimbCell(Context context)
    {
        super(context);
        init(context, null);
    }
    
    public HighlightTallestClimbCell(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context, attrs);    
    }

	public HighlightTallestClimbCell(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}
	
	private void init(Context context, AttributeSet attrs)
	{
		View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_highlight_tallest_climb_cell, this);
		ButterKnife.inject(this, v);
	}
	
	public void setElevationGain(float elevationGain)
	{
		// Rounded to a whole number, so 152.6 shows as "153".
		mElevationGain.setText(String.format("%.0f", elevationGain));
	}
	
	public void setElevationGainUnit(String unit)
	{
		mUnit.setText(unit);
	}
	
	/**
	 * The graph only stores the array and does not invalidate, so the new profile appears on the
	 * graph's next draw.
	 */
	public void setGraphData(CyclingReportDataBuilder.DataPoint[] data)
	{
		mGraph.setData(data);
	}
	
	public MetricListView getMetricListView()
	{
		return mMetricListView;
	}
}
