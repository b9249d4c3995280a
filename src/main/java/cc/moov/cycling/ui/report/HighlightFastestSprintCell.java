/*
 * Shows a fastest-sprint summary: the sprint speed with its unit, the average speed, a metric
 * list, and a meter drawing both speeds against a rounded-up maximum. Every constructor inflates
 * the layout into this view and binds the children, so the setters can be called right after
 * construction. The info button swaps the content views for an explanatory text and back.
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

public class HighlightFastestSprintCell extends RelativeLayout {

    @InjectView(R.id.sprint_speed)
    TextView mSprintSpeed;
    @InjectView(R.id.unit)
    TextView mUnit;
    @InjectView(R.id.average_speed)
    TextView mAverageSpeed;
    @InjectView(R.id.metric_list_view)
    MetricListView mMetricListView;
    @InjectView(R.id.meter)
    HighlightFastestSprintMeter mMeter;
    @InjectView(R.id.info)
    TextView mInfo;
    @InjectViews({R.id.sprint_speed_container, R.id.average_speed, R.id.metric_list_view, R.id.meter})
    List<View> mContents;

    public HighlightFastestSprintCell(Context context) {
        super(context);
        init(context, null);
    }

    public HighlightFastestSprintCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public HighlightFastestSprintCell(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Passing this as root attaches the inflated views to this RelativeLayout, so v is this
        // view itself.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_highlight_fastest_sprint_cell, this);
        ButterKnife.inject(this, v);
    }

    public void setSprintSpeed(float speed) {
        mSprintSpeed.setText(String.format("%.2f", speed));
        mMeter.setSprintSpeed(speed);
        // The meter's top speed rounds up to the next multiple of 20. For example, 43.7 gives
        // ceil(2.185) = 3, so 60. An exact 40 stays 40, and 0 gives 0.
        mMeter.setMaxSpeed((float) Math.ceil(speed / 20) * 20);
    }

    public void setAverageSpeed(float speed) {
        mAverageSpeed.setText(String.format("%.2f average", speed));
        mMeter.setAverageSpeed(speed);
    }

    public void setUnit(String unit) {
        mUnit.setText(unit);
    }

    public MetricListView getMetricListView() {
        return mMetricListView;
    }

    @OnClick(R.id.info_button)
    void infoButtonClicked() {
        // The info text and the content views are kept in opposite states. Any info visibility
        // other than GONE, including INVISIBLE, counts as showing and switches back to the
        // contents.
        if (mInfo.getVisibility() == View.GONE) {
            mInfo.setVisibility(View.VISIBLE);
            for (View v : mContents) {
                v.setVisibility(View.GONE);
            }
        } else {
            mInfo.setVisibility(View.GONE);
            for (View v : mContents) {
                v.setVisibility(View.VISIBLE);
            }
        }
    }
}
