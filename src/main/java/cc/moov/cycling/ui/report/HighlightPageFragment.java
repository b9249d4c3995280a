/*
 * Builds the highlights page of a workout report. onCreateView inflates the layout, binds its
 * views, and fills a summary header plus up to four highlight cells from the report data. Each
 * cell is filled only when its data exists; otherwise it is hidden together with its divider, and
 * if none are filled a placeholder is shown instead. The data source comes from newInstance or,
 * failing that, from the hosting ReportActivity, and it must be set before the view is created.
 * The feedback button forwards to the activity.
 */
package cc.moov.cycling.ui.report;

import android.animation.LayoutTransition;
import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.cycling.R;
import cc.moov.cycling.ReportActivity;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.sharedlib.common.UnitHelper;
import cc.moov.sharedlib.ui.report.Jumbotron;
import cc.moov.sharedlib.ui.report.MetricListView;
import cc.moov.sharedlib.ui.report.ReportScreenPage;

public class HighlightPageFragment extends ReportScreenPage {

    @InjectView(R.id.container)
    LinearLayout mContainer;

    /**
     * Not saved with the fragment state, so a fragment that the system recreates starts with this
     * null and relies on the fallback in onCreateView.
     */
    private ReportDataSource mDataSource;

    @InjectView(R.id.jumbotron)
    Jumbotron mJumbotron;

    @InjectView(R.id.route_difficulty_cell)
    HighlightRouteDifficultyCell mRouteDifficultyCell;

    @InjectView(R.id.route_difficulty_cell_divider)
    View mRouteDifficultyCellDivider;

    @InjectView(R.id.power_surge_cell)
    HighlightPowerSurgeCell mPowerSurgeCell;

    @InjectView(R.id.power_surge_cell_divider)
    View mPowerSurgeCellDivider;

    @InjectView(R.id.fastest_sprint_cell)
    HighlightFastestSprintCell mFastestSprintCell;

    @InjectView(R.id.fastest_sprint_cell_divider)
    View mFastestSprintCellDivider;

    @InjectView(R.id.tallest_climb_cell)
    HighlightTallestClimbCell mTallestClimbCell;

    @InjectView(R.id.no_highlight)
    View mNoHighlightPlaceholder;

    @Override
    public String getTitle() {
        return "HIGHLIGHTS";
    }

    /**
     * Hands the data source straight to the field; no arguments Bundle is used.
     */
    public static HighlightPageFragment newInstance(ReportDataSource dataSource) {
        HighlightPageFragment fragment = new HighlightPageFragment();
        fragment.mDataSource = dataSource;
        return fragment;
    }

    @Override
    public void onAttach(Activity a) {
        super.onAttach(a);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // try to set-up data source from parent activity
        if (null == mDataSource) {
            Activity activity = getActivity();
            if (activity instanceof ReportActivity) {
                ReportActivity reportActivity = (ReportActivity) activity;
                ReportDataSource dataSource = reportActivity.getDataSource();
                if (null != dataSource) {
                    mDataSource = dataSource;
                }
            }
        }

        View v = inflater.inflate(R.layout.fragment_report_highlight_page, container, false);
        // Injection must come before any field access below, because the cell fields are null
        // until it runs.
        ButterKnife.inject(this, v);
        // getLayoutTransition returns null unless the container's layout sets one, so this line
        // depends on that. Enabling CHANGING also animates size changes of the container's
        // children.
        mContainer.getLayoutTransition().enableTransitionType(LayoutTransition.CHANGING);

        // Set by any cell that gets filled, and decides the placeholder at the end.
        boolean somethingShown = false;

        // stats
        CyclingReportDataBuilder.Stats stats = mDataSource.getReportData().getStats();

        Drawable defaultImage = Drawable.createFromStream(
                getResources().openRawResource(R.raw.default_workout_image), "image");
        mJumbotron.setImage(defaultImage);
        mJumbotron.setTitle(mDataSource.getWorkout().getTitle());

        // The reported cadence is halved to get RPM, and the sprint cadence below is halved the
        // same way. The bands use inclusive upper bounds: a cadence of 150 gives 75 RPM, which is
        // above 69 and at most 84, so it reads "moderate". A value of 54.5 RPM falls through to
        // "low".
        float averageRPM = stats.average_cadence / 2.0f;
        String desc;

        if (averageRPM <= 54) {
            desc = "very low";
        } else if (averageRPM <= 69) {
            desc = "low";
        } else if (averageRPM <= 84) {
            desc = "moderate";
        } else if (averageRPM <= 100) {
            desc = "solid";
        } else if (averageRPM <= 115) {
            desc = "high";
        } else {
            desc = "very high";
        }

        mJumbotron.setContent(
                String.format("You rode with a %s average cadence of %.0f RPMs",
                        desc, averageRPM));

        MetricListView metricListView = mJumbotron.getMetricListView();
        // The header always shows three items: distance, elapsed time and calories.
        metricListView.setItemCount(3);
        metricListView.setTitle(0, UnitHelper.distanceUnit());
        metricListView.setContent(0, UnitHelper.distanceFromMeter(stats.distance));
        metricListView.setTitle(1, "time");
        metricListView.setContent(1, UnitHelper.timeWithHourFromSeconds(stats.elapsed_time));
        metricListView.setTitle(2, "kcal");
        metricListView.setContent(2, String.format("%.0f", stats.calories));

        // Route difficulty is filled only when barometer data exists; otherwise the cell and its
        // divider are hidden.
        if (mDataSource.getReportData().barometerExist()) {
            // route count & difficulty
            mRouteDifficultyCell.setRouteDifficulty(stats.route_difficulty);

            metricListView = mRouteDifficultyCell.getMetricListView();
            metricListView.setItemCount(4);
            metricListView.setTitle(0, UnitHelper.distanceUnit());
            metricListView.setContent(0, UnitHelper.distanceFromMeter(stats.distance));
            metricListView.setTitle(1, "elev. gain");
            metricListView.setContent(1,
                    String.format("%.0f %s", UnitHelper.elevationFromMeter(stats.elevation_gain),
                            UnitHelper.elevationUnitShort()));
            metricListView.setTitle(2, "max grade");
            // The grade is a fraction, so 0.085 shows as "8.5%".
            metricListView.setContent(2,
                    String.format("%.1f%%", stats.steepest_grade * 100));
            metricListView.setTitle(3, "total climbs");
            metricListView.setContent(3,
                    String.format("%d", mDataSource.getReportData().getNumberOfClimbs()));
            somethingShown = true;
        } else {
            mRouteDifficultyCell.setVisibility(View.GONE);
            mRouteDifficultyCellDivider.setVisibility(View.GONE);
        }

        // power surge
        CyclingReportDataBuilder.PowerSurge surge = mDataSource.getReportData().getPowerSurge();
        // The surge cell needs barometer data as well as a surge.
        if (null != surge && mDataSource.getReportData().barometerExist()) {
            mPowerSurgeCell.setSurgePower(surge.power);
            mPowerSurgeCell.setAveragePower(stats.average_moov_power);

            metricListView = mPowerSurgeCell.getMetricListView();
            metricListView.setItemCount(2);
            metricListView.setTitle(0, String.format("start %s", UnitHelper.distanceUnitShort()));
            metricListView.setContent(0, UnitHelper.distanceFromMeter(surge.start_distance));
            metricListView.setTitle(1, "duration");
            // The tick difference is passed on as milliseconds.
            metricListView.setContent(1, UnitHelper.timeFromMilliseconds(surge.end_tick - surge.start_tick));
            somethingShown = true;
        } else {
            mPowerSurgeCell.setVisibility(View.GONE);
            mPowerSurgeCellDivider.setVisibility(View.GONE);
        }

        // fastest sprint
        CyclingReportDataBuilder.Sprint fastestSprint = mDataSource.getReportData().getFastestSprint();
        if (null != fastestSprint) {

            // sprint speed
            float SprintSpeed = fastestSprint.distance / fastestSprint.duration * CyclingWorkoutLiveData.k_milliseconds_per_second;
            mFastestSprintCell.setSprintSpeed(UnitHelper.speedNumberFromMeterPerSecond(SprintSpeed));
            mFastestSprintCell.setAverageSpeed(UnitHelper.speedNumberFromMeterPerSecond(stats.average_speed));
            mFastestSprintCell.setUnit(UnitHelper.speedUnit());

            metricListView = mFastestSprintCell.getMetricListView();
            metricListView.setItemCount(3);
            metricListView.setTitle(0, String.format("start %s", UnitHelper.distanceUnitShort()));
            metricListView.setContent(0, UnitHelper.distanceFromMeter(fastestSprint.startDistance));
            metricListView.setTitle(1, "duration");
            metricListView.setContent(1, UnitHelper.timeFromMilliseconds(fastestSprint.duration));
            metricListView.setTitle(2, "cadence");
            // Halved to RPM, as for the header cadence.
            metricListView.setContent(2, String.format("%.0f", fastestSprint.cadence / 2.0f));
            somethingShown = true;
        } else {
            mFastestSprintCell.setVisibility(View.GONE);
            mFastestSprintCellDivider.setVisibility(View.GONE);
        }

        // tallest climb
        CyclingReportDataBuilder.Climb tallestClimb = mDataSource.getReportData().getTallestClimb();
        // The last cell has no divider, so only the cell itself is hidden when there is no climb.
        if (null != tallestClimb) {

            // elevation
            mTallestClimbCell.setElevationGain(UnitHelper.elevationFromMeter(tallestClimb.elevation_gain));
            mTallestClimbCell.setElevationGainUnit(UnitHelper.elevationUnitShort());

            // graph data
            mTallestClimbCell.setGraphData(tallestClimb.points);

            metricListView = mTallestClimbCell.getMetricListView();
            metricListView.setItemCount(4);
            metricListView.setTitle(0, String.format("start %s", UnitHelper.distanceUnitShort()));
            // The start distance comes from the first graph point, so a climb must carry at least
            // one point.
            metricListView.setContent(0, UnitHelper.distanceFromMeter(tallestClimb.points[0].distance));
            metricListView.setTitle(1, "duration");
            metricListView.setContent(1, UnitHelper.timeFromMilliseconds(tallestClimb.duration));
            metricListView.setTitle(2, UnitHelper.distanceUnit());
            // The distance is shown to one decimal, so 2.36 in the display unit becomes "2.4".
            metricListView.setContent(2,
                    String.format("%.1f", UnitHelper.distanceNumberFromMeter(tallestClimb.distance)));
            metricListView.setTitle(3, "avg. grade");
            metricListView.setContent(3, String.format("%.1f%%", tallestClimb.average_slope * 100));
            somethingShown = true;
        } else {
            mTallestClimbCell.setVisibility(View.GONE);
        }

        // The placeholder is visible only when no highlight cell was filled.
        if (!somethingShown) {
            mNoHighlightPlaceholder.setVisibility(View.VISIBLE);
        } else {
            mNoHighlightPlaceholder.setVisibility(View.GONE);
        }

        return v;
    }

    @OnClick(R.id.btn_feedback)
    public void onFeedbackClicked(View v) {
        // The cast assumes the host is a ReportActivity. The null check covers a click that
        // arrives after the fragment has been detached.
        ReportActivity activity = (ReportActivity) getActivity();
        if (null != activity) {
            activity.showFeedback();
        }
    }
}
