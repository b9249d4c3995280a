/*
 * Live-screen page showing current power as text and on a PowerGaugeView, average power as text,
 * and a bar graph of power over time. A nested helper, kept by CyclingWorkoutManager under a key
 * for the workout's lifetime, appends one bar per interval, updates the last bar in between, and
 * records the tick when the graph needs a redraw. The fragment listens for live data only between
 * onResume and onPause. Each update sets the gauge colors and power texts, and invalidates the
 * graph when the helper's mark is newer than the fragment's last redraw.
 */
package cc.moov.cycling.ui.livescreen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.androidbridge.AndroidBridge;
import cc.moov.cycling.R;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.cycling.program.CyclingWorkoutManager;
import cc.moov.cycling.ui.InfoDialog;

import java.util.ArrayList;

public class PowerPageFragment extends LiveScreenPage implements CyclingWorkoutLiveData.OnChangeHandler
{
    /**
     * One bar of the power graph covers 20000 ticks of AndroidBridge.getMediaTimeTick.
     */
    private static final int k_bar_graph_update_interval = 20000;

    @InjectView(R.id.power_gauge)
    PowerGaugeView mPowerGauge;

    @InjectView(R.id.power_graph)
    PowerBarGraph mPowerGraph;

    @InjectView(R.id.power)
    TextView mPower;

    @InjectView(R.id.average_power)
    TextView mAveragePower;

    /**
     * Starts true, so the gauge is first shown active and the first update with is_pedalling false
     * switches it to inactive.
     */
    private boolean mWasPedalling = true;
    private int mPowerGraphInvalidatedAtTick = 0;
    private PowerGraphHelper mHelper;
    private InfoDialog mDialog;

    public static PowerPageFragment newInstance()
    {
        return new PowerPageFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        final View v = inflater.inflate(R.layout.fragment_live_screen_power_page, container, false);
        ButterKnife.inject(this, v);

        // Reusing the preserved helper keeps the collected bars when the page's view is created
        // again during the same workout.
        this.mHelper = (PowerGraphHelper)CyclingWorkoutManager.getInstance().getPreservedObject(PowerPageFragment.kPreservedPowerGraphKey);

        if (this.mHelper == null)
        {
            this.mHelper = new PowerGraphHelper();
            CyclingWorkoutManager.getInstance().preserveObjectInWorkoutLifetime(kPreservedPowerGraphKey, this.mHelper);
        }

        this.mPower.setText("0");
        this.mAveragePower.setText("0");

        this.mPowerGauge.setIsInactive(!mWasPedalling);

        return v;
    }

    @Override
    public void onResume()
    {
        super.onResume();
        CyclingWorkoutLiveData.getInstance().registerOnChangeHandler(this);
        // The graph is given the helper's own list, so bars the helper adds show up on the graph's
        // next redraw.
        this.mPowerGraph.setGraphData(this.mHelper.mPowerGraphData);
    }

    @Override
    public void onPause()
    {
        super.onPause();
        CyclingWorkoutLiveData.getInstance().unregisterOnChangeHandler(this);
    }

    @Override
    public void onLiveDataChanged(CyclingWorkoutLiveData data)
    {
        final int curTick = AndroidBridge.getMediaTimeTick();

        // Colors are repainted only when the pedalling state changes.
        if (this.mWasPedalling != data.is_pedalling)
        {
            this.mPowerGauge.setIsInactive(!data.is_pedalling);
        }

        // While not pedalling, the gauge and power text keep their last values.
        if (data.is_pedalling)
        {
            this.mPowerGauge.setPower(data.power);
            // The cast truncates toward zero: 249.9 shows as 249.
            this.mPower.setText(String.valueOf((int) (data.power)));
        }

        this.mAveragePower.setText(String.valueOf((int) (data.average_power)));

        // Redraws the bar graph once for each new mark the helper sets, which happens when a bar
        // starts or power moves by more than 5%.
        if (this.mPowerGraphInvalidatedAtTick < this.mHelper.mPowerGraphShouldInvalidateAtTick)
        {
            this.mPowerGraphInvalidatedAtTick = curTick;
            this.mPowerGraph.invalidate();
        }

        this.mWasPedalling = data.is_pedalling;
    }

    @Override
    public String getTitle() { return "POWER"; }

    @OnClick(R.id.info_button)
    public void infoButtonClicked()
    {
        // Closes any earlier dialog so only one info dialog is open.
        if (this.mDialog != null)
        {
            this.mDialog.dismiss();
        }

        this.mDialog = new InfoDialog(getActivity());
        this.mDialog.setTitle(getResources().getString(R.string.power_info_title));
        this.mDialog.setContentHtml(getResources().getString(R.string.power_info));
        this.mDialog.show();
    }

    private static final String kPreservedPowerGraphKey = "kPreservedPowerGraphKey";

    private static class PowerGraphHelper implements CyclingWorkoutLiveData.OnChangeHandler
    {
        /**
         * Tick at which the current bar's interval began.
         */
        int mLastUpdateGraphTick;
        /**
         * Negative so that the first ratio is below 0.95 and triggers a redraw.
         */
        float mLastPower = -1.0f;

        ArrayList<PowerBarGraph.PowerBarGraphData> mPowerGraphData = new ArrayList<>();
        int mPowerGraphShouldInvalidateAtTick = 0;

        PowerGraphHelper()
        {
            // Registers directly on the workout's live data, so collection goes on while the page
            // is paused; with no live data it never receives updates.
            if (CyclingWorkoutManager.getInstance().getWorkoutLiveData() != null)
            {
                CyclingWorkoutManager.getInstance().getWorkoutLiveData().registerOnChangeHandler(this);
            }
        }

        @Override
        public void onLiveDataChanged(CyclingWorkoutLiveData data)
        {
            final int curTick = AndroidBridge.getMediaTimeTick();

            if (curTick - this.mLastUpdateGraphTick > k_bar_graph_update_interval || this.mPowerGraphData.size() == 0)
            {
                this.mPowerGraphData.add(new PowerBarGraph.PowerBarGraphData(data.power));

                // Steps the interval start forward by exactly one interval while less than two
                // intervals behind, keeping bars on a fixed grid, and otherwise resyncs to now.
                // E.g. with a start of 0, tick 20005 makes it 20000, while tick 50000 makes it
                // 50000.
                if (this.mLastUpdateGraphTick + k_bar_graph_update_interval * 2 > curTick)
                {
                    this.mLastUpdateGraphTick += k_bar_graph_update_interval;
                }
                else
                {
                    this.mLastUpdateGraphTick = curTick;
                }

                this.mPowerGraphShouldInvalidateAtTick = curTick;
            }
            else
            {
                // Within an interval the last bar is overwritten, so it shows the latest power.
                this.mPowerGraphData.get(this.mPowerGraphData.size() - 1).value = data.power;
            }

            // E.g. last 200 and new 215 give 0.93 and a redraw; new 0 after a positive value gives
            // Infinity, which redraws, while 0 after 0 gives NaN, which fails both tests.
            final float ratio = this.mLastPower / data.power;

            if (ratio > 1.05 || ratio < 0.95)
            {
                this.mLastPower = data.power;
                this.mPowerGraphShouldInvalidateAtTick = curTick;
            }
        }
    }
}
