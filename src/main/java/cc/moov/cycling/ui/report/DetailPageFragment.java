/*
 * Builds the ride report's details page: a vertical list of formatted summary rows and a swipeable
 * pager of graph cells, both filled from one ReportDataSource. The source comes from newInstance
 * or, if that left it null, from the hosting ReportActivity. onCreateView then inflates the layout
 * and binds the two views, and only after that runs fillDetails and addGraphs. Both of those read
 * the source's report data and write into the bound views. Whether barometer data exists decides
 * which rows show a dash and whether the power graph page is included.
 */
package cc.moov.cycling.ui.report;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.R;
import cc.moov.cycling.ReportActivity;
import cc.moov.cycling.ui.report.CyclingReportDataBuilder.GraphPoint;
import cc.moov.cycling.ui.report.CyclingReportDataBuilder.Stats;
import cc.moov.cycling.ui.report.DetailGraphSpec.GraphData;
import cc.moov.sharedlib.common.UnitHelper;
import cc.moov.sharedlib.ui.report.ReportScreenPage;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class DetailPageFragment extends ReportScreenPage {

    @InjectView(R.id.detail_list)
    LinearLayout mDetailList;
    @InjectView(R.id.pager)
    ViewPager mViewPager;
    /**
     * Set only by newInstance or by the fallback in onCreateView. fillDetails and addGraphs
     * dereference it, so it must be non-null before the view is built.
     */
    private ReportDataSource mDataSource;

    public DetailPageFragment() {
        super();
    }

    @Override
    public String getTitle() {
        return "DETAILS";
    }

    /**
     * The source is kept in a plain field, not in the fragment arguments. A fragment recreated
     * through the empty constructor therefore starts with it null and relies on the lookup in
     * onCreateView.
     */
    public static DetailPageFragment newInstance(ReportDataSource dataSource) {
        DetailPageFragment fragment = new DetailPageFragment();
        fragment.mDataSource = dataSource;
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fallback for the null case: take the source from the host activity when it is a
        // ReportActivity. A null result from the activity leaves the field unchanged.
        if (mDataSource == null) {
            Activity activity = this.getActivity();
            if (activity instanceof ReportActivity) {
                ReportActivity reportActivity = (ReportActivity) activity;
                ReportDataSource dataSource = reportActivity.getDataSource();
                if (dataSource != null) mDataSource = dataSource;
            }
        }
        View v = inflater.inflate(R.layout.fragment_report_detail_page, container, false);
        // Binding must come before fillDetails and addGraphs, since both write into mDetailList
        // and mViewPager.
        ButterKnife.inject(this, v);
        fillDetails();
        addGraphs();
        return v;
    }

    /**
     * Appends one DetailInformationRow per statistic to mDetailList in the order written here,
     * converting values to the user's units through UnitHelper.
     */
    private void fillDetails() {
        Context context = CalligraphyContextWrapper.wrap(getActivity());
        Stats stats = mDataSource.getReportData().getStats();
        // Without barometer data the power, elevation and grade rows show an em dash instead of a
        // number.
        boolean noBarometer = false;
        if (!mDataSource.getReportData().barometerExist()) noBarometer = true;
        addDetail(context, "Average speed", String.format("%s %s",UnitHelper.speedFromMeterPerSecond(stats.average_speed),UnitHelper.speedUnit()));
        addDetail(context, "Top speed", String.format("%s %s",UnitHelper.speedFromMeterPerSecond(stats.top_speed),UnitHelper.speedUnit()));
        // Stored cadence is halved before display, e.g. an average_cadence of 170 shows as "85
        // rpm". The cadence graph uses the same 0.5 scale.
        addDetail(context, "Average cadence", String.format("%.0f rpm",stats.average_cadence / 2));
        addDetail(context, "Max cadence", String.format("%.0f rpm", stats.max_cadence / 2));

        DetailInformationRow normalMoovPower = addDetail(context, "Normal Moov power", noBarometer?"—":String.format("%.0f Mp",stats.average_moov_power));
        addDetail(context, "Max Moov power", noBarometer?"—":String.format("%.0f Mp",stats.max_moov_power));
        addDetail(context, "Elevation gain", noBarometer?"—":String.format("%.0f %s",UnitHelper.elevationFromMeter(stats.elevation_gain),UnitHelper.elevationUnitShort()));
        addDetail(context, "Peak elevation", noBarometer?"—":String.format("%.0f %s",UnitHelper.elevationFromMeter(stats.elevation_peak),UnitHelper.elevationUnitShort()));
        // The grade is a fraction, so 0.085 becomes "8.5%". The %% prints a literal percent sign.
        addDetail(context, "Steepest grade (100m)", noBarometer?"—":String.format("%.1f%%",stats.steepest_grade * 100));
        addDetail(context, "Total distance", String.format("%s %s", UnitHelper.distanceFromMeter(stats.distance), UnitHelper.distanceUnitShort()));
        addDetail(context, "Elapsed time", UnitHelper.timeWithHourFromSeconds(stats.elapsed_time));
        addDetail(context, "Moving time", UnitHelper.timeWithHourFromSeconds(stats.moving_time));
        addDetail(context, "Working time (pedaling)", UnitHelper.timeWithHourFromSeconds(stats.working_time));
        addDetail(context, "Calories", String.format("%.0f kcal",stats.calories));
        // The info text is attached only after all rows exist, using the row reference kept from
        // addDetail.
        normalMoovPower.setInfo(getResources().getString(R.string.normal_moov_power_info_title), getResources().getString(R.string.normal_moov_power_info));
    }

    /**
     * Returns the row so the caller can configure it further after it is added, as fillDetails
     * does for the power row.
     */
    private DetailInformationRow addDetail(Context context, String title, String content) {
        DetailInformationRow row = new DetailInformationRow(context);
        row.setTitle(title);
        row.setContent(content);
        mDetailList.addView(row);
        return row;
    }

    /**
     * Builds up to four graph cells, each drawing the elevation profile as a background fill under
     * its own metric, and hands them to the pager.
     */
    private void addGraphs() {
        Context context = CalligraphyContextWrapper.wrap(getActivity());
        Stats stats = mDataSource.getReportData().getStats();
        GraphPoint[] elevationPoints = mDataSource.getReportData().getElevationPoints();
        GraphPoint[] cadencePoints = mDataSource.getReportData().getCadencePoints();
        GraphPoint[] powerPoints = mDataSource.getReportData().getPowerPoints();
        GraphPoint[] speedPoints = mDataSource.getReportData().getSpeedPoints();

        // One x range is shared across all four series, so speed, cadence and power are plotted on
        // the same horizontal scale.
        float minX = minXOfAll(elevationPoints, cadencePoints, powerPoints, speedPoints);
        float maxX = maxXOfAll(elevationPoints, cadencePoints, powerPoints, speedPoints);

        // Elevation is prepared once with NaN bounds rather than the shared range. It is reused as
        // the backdrop of every other cell as well as in its own cell.
        GraphData elevationData = DetailGraphSpec.prepareDataForGraph(elevationPoints, UnitHelper.elevationFromMeter(1), false, UnitHelper.elevationUnitShort(), Float.NaN, Float.NaN);

        DetailGraphCell speedCell = new DetailGraphCell(context);
        // The scale argument is UnitHelper's conversion of one base unit, so speed and elevation
        // follow the user's unit choice. Power passes 1 and cadence 0.5.
        GraphData speedData = DetailGraphSpec.prepareDataForGraph(speedPoints, UnitHelper.speedNumberFromMeterPerSecond(1), true, UnitHelper.speedUnit(), minX, maxX);
        // The cadence and power cells repeat this same call sequence with their own data and
        // average value.
        speedCell.getGraph().addLegend(speedData, getResources().getColor(R.color.MoovWhite_27), 0, getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_11));
        speedCell.getGraph().drawFillGraph(elevationData, getResources().getColor(R.color.MoovWhite_39));
        speedCell.getGraph().drawFillGraph(speedData, getResources().getColor(R.color.MoovWhite_68));
        speedCell.getGraph().drawLineGraph(speedData, getResources().getColor(R.color.MoovWhite));
        speedCell.getGraph().drawAverageLine(speedData, stats.average_speed, getResources().getColor(R.color.MoovMain));
        // Axis labels always run from 0 to the total ride distance, independent of minX and maxX.
        speedCell.setMinX(String.format("%.1f %s", 0.0f, UnitHelper.distanceUnitShort()));
        speedCell.setMaxX(String.format("%.1f %s", UnitHelper.distanceNumberFromMeter(stats.distance), UnitHelper.distanceUnitShort()));
        speedCell.setTitle("SPEED");

        DetailGraphCell cadenceCell = new DetailGraphCell(context);
        GraphData cadenceData = DetailGraphSpec.prepareDataForGraph(cadencePoints, (float) 1.0 / 2.0f, true, "rpm", minX, maxX);
        cadenceCell.getGraph().addLegend(cadenceData, getResources().getColor(R.color.MoovWhite_27), 0, getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_11));
        cadenceCell.getGraph().drawFillGraph(elevationData, getResources().getColor(R.color.MoovWhite_39));
        cadenceCell.getGraph().drawFillGraph(cadenceData, getResources().getColor(R.color.MoovWhite_68));
        cadenceCell.getGraph().drawLineGraph(cadenceData, getResources().getColor(R.color.MoovWhite));
        cadenceCell.getGraph().drawAverageLine(cadenceData, stats.average_cadence, getResources().getColor(R.color.MoovMain));
        cadenceCell.setMinX(String.format("%.1f %s", 0.0f, UnitHelper.distanceUnitShort()));
        cadenceCell.setMaxX(String.format("%.1f %s", UnitHelper.distanceNumberFromMeter(stats.distance), UnitHelper.distanceUnitShort()));
        cadenceCell.setTitle("CADENCE");

        DetailGraphCell powerCell = new DetailGraphCell(context);
        GraphData powerData = DetailGraphSpec.prepareDataForGraph(powerPoints, 1, true, "Mp", minX, maxX);
        powerCell.getGraph().addLegend(powerData, getResources().getColor(R.color.MoovWhite_27), 0, getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_11));
        powerCell.getGraph().drawFillGraph(elevationData, getResources().getColor(R.color.MoovWhite_39));
        powerCell.getGraph().drawFillGraph(powerData, getResources().getColor(R.color.MoovWhite_68));
        powerCell.getGraph().drawLineGraph(powerData, getResources().getColor(R.color.MoovWhite));
        powerCell.getGraph().drawAverageLine(powerData, stats.average_moov_power, getResources().getColor(R.color.MoovMain));
        powerCell.setMinX(String.format("%.1f %s", 0.0f, UnitHelper.distanceUnitShort()));
        powerCell.setMaxX(String.format("%.1f %s", UnitHelper.distanceNumberFromMeter(stats.distance), UnitHelper.distanceUnitShort()));
        powerCell.setTitle("POWER");

        // The elevation cell draws no average line. Its legend gets a non-zero second colour where
        // the other cells pass 0.
        DetailGraphCell elevationCell = new DetailGraphCell(context);
        elevationCell.getGraph().addLegend(elevationData, getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_27), getResources().getColor(R.color.MoovWhite_11));
        elevationCell.getGraph().drawFillGraph(elevationData, getResources().getColor(R.color.MoovWhite_68));
        elevationCell.getGraph().drawLineGraph(elevationData, getResources().getColor(R.color.MoovWhite));
        elevationCell.setMinX(String.format("%.1f %s", 0.0f, UnitHelper.distanceUnitShort()));
        elevationCell.setMaxX(String.format("%.1f %s", UnitHelper.distanceNumberFromMeter(stats.distance), UnitHelper.distanceUnitShort()));
        elevationCell.setTitle("ELEVATION");

        // The power page is added only with barometer data, giving four pages or three. Elevation
        // is always last.
        DetailGraphCell[] pages;
        if (mDataSource.getReportData().barometerExist())
            pages = new DetailGraphCell[]{speedCell, cadenceCell, powerCell, elevationCell};
        else pages = new DetailGraphCell[]{speedCell, cadenceCell, elevationCell};

        // The pager receives cells that are already built; they are created once per view
        // creation, not on demand.
        mViewPager.setAdapter(new DetailPagerAdapter(pages));
    }

    /**
     * Takes each array's first point as its smallest x, so arrays are expected in ascending x
     * order. Empty arrays are skipped, and if all four are empty the result stays Float.MAX_VALUE.
     */
    private float minXOfAll(GraphPoint[] ePoints, GraphPoint[] cPoints, GraphPoint[] pPoints, GraphPoint[] sPoints){
        GraphPoint[][] allLists = new GraphPoint[][]{ePoints, cPoints, pPoints, sPoints};
        float min = Float.MAX_VALUE;
        for (GraphPoint[] l : allLists){
            if(l.length > 0){
                if(l[0].x < min) min = l[0].x;
            }
        }
        return min;
    }

    /**
     * Mirrors minXOfAll using each array's last point. If all arrays are empty the result stays
     * Float.MIN_VALUE, which is the smallest positive float, not a negative number.
     */
    private float maxXOfAll(GraphPoint[] ePoints, GraphPoint[] cPoints, GraphPoint[] pPoints, GraphPoint[] sPoints){
        GraphPoint[][] allLists = new GraphPoint[][]{ePoints, cPoints, pPoints, sPoints};
        float max = Float.MIN_VALUE;
        for (GraphPoint[] l : allLists){
            if(l.length > 0){
                if(l[l.length-1].x > max) max = l[l.length-1].x;
            }
        }
        return max;
    }

    /**
     * Serves a fixed array of prebuilt cells; no views are inflated or recycled here.
     */
    private static class DetailPagerAdapter extends PagerAdapter {

        private final DetailGraphCell[] mPages;

        public DetailPagerAdapter(DetailGraphCell[] pages) {
            mPages = pages;
        }

        @Override
        public int getCount() {
            return mPages.length;
        }

        @Override
        public DetailGraphCell instantiateItem(ViewGroup container, int position) {
            container.addView(mPages[position]);
            mPages[position].setTotalPages(mPages.length);
            mPages[position].setCurPage(position);
            return mPages[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((DetailGraphCell) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
