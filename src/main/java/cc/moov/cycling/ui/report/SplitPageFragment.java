/*
 * Shows the splits page of a cycling report: a terrain map with the route colored by speed, a
 * numbered marker at the end of each distance split, a speed legend, a slide-up list of split rows
 * and a toaster row for the selected split. onCreateView resolves the data source, binds views,
 * builds the map content in buildMapInfo and fills the list from SplitStats built from the splits.
 * Marker taps go through setCurrentMarker, which keeps the selection, a highlight polyline and the
 * toaster in step using the marker-keyed bound and path maps filled by buildMapInfo. The MapView
 * receives the fragment's lifecycle calls, with its state kept in a bundle the fragment owns.
 */
package cc.moov.cycling.ui.report;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.cycling.R;
import cc.moov.cycling.ReportActivity;
import cc.moov.sharedlib.common.UnitHelper;
import cc.moov.sharedlib.ui.report.ReportScreenPage;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.gms.maps.model.TileOverlayOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class SplitPageFragment extends ReportScreenPage {
    @InjectView(R.id.container) RelativeLayout mContainer;
    @InjectView(R.id.map_view) MapView mMapView;
    @InjectView(R.id.splits_list_page) RelativeLayout mSplitsListPage;
    @InjectView(R.id.splits_container) LinearLayout mSplitsContainer;
    @InjectView(R.id.split_result_header) SplitResultHeader mSplitResultHeader;
    @InjectView(R.id.toaster_result_header) SplitResultHeader mToasterResultHeader;
    @InjectView(R.id.toaster_result_row) SplitResultRow mToasterResultRow;
    @InjectView(R.id.legend) RelativeLayout mLegend;
    @InjectView(R.id.toaster_container) RelativeLayout mToasterContainer;
    @InjectView(R.id.legend_low_speed) TextView mLegendLowSpeed;
    @InjectView(R.id.legend_high_speed) TextView mLegendHighSpeed;

    /**
     * Supplied by newInstance, or taken from ReportActivity in onCreateView when absent;
     * onCreateView dereferences it, so one of the two must provide it.
     */
    private ReportDataSource mDataSource;
    private CyclingReportDataBuilder.DistanceSplit[] mSplits;
    private SplitStats[] mSplitStats;
    private Marker mFinalMarker, mCurrentSelectedMarker;
    private Polyline mCurPolyline;
    /**
     * Pixel size of one density-independent pixel, used for camera padding and the highlight
     * width.
     */
    private float m1dp;
    /**
     * Filled in onPause and onSaveInstanceState and replayed into MapView.onCreate when the view
     * is recreated; it lives only as long as this fragment instance.
     */
    private Bundle mMapSavedState = new Bundle();
    /**
     * True when the report has no barometer data; every header and row then hides its power
     * column.
     */
    private boolean mShouldHidePower;
    /**
     * Keyed by split marker: the bounds to animate to and the points to highlight when that marker
     * is selected. The start marker has no entry in either map.
     */
    private HashMap<Marker, LatLngBounds> mMarkerToBoundMap = new HashMap<>();
    private HashMap<Marker, List<LatLng>> mMarkerToPathMap = new HashMap<>();
    /**
     * Bounds of every path sample, including those outside the splits' tick range; used for the
     * initial camera fit and the lock button.
     */
    private LatLngBounds mMapBound;

    @Override
    public String getTitle() {
        return "SPLITS";
    }

    /**
     * The data source is held only in a field, so a fragment built without this factory has none
     * until onCreateView looks it up.
     */
    public static SplitPageFragment newInstance(ReportDataSource dataSource) {
        SplitPageFragment f = new SplitPageFragment();

        f.mDataSource = dataSource;

        return f;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (mDataSource == null) {
            Activity activity = getActivity();

            if (activity instanceof ReportActivity) {
                ReportActivity reportActivity = (ReportActivity)activity;
                ReportDataSource dataSource = reportActivity.getDataSource();

                if (dataSource != null) {
                    mDataSource = dataSource;
                }
            }
        }

        View v = inflater.inflate(R.layout.fragment_report_split_page, container, false);

        ButterKnife.inject(this, v);

        m1dp = getResources().getDimension(R.dimen.dp_1);
        mShouldHidePower = !mDataSource.getReportData().barometerExist();

        if (mShouldHidePower) {
            mSplitResultHeader.hidePower();
            mToasterResultHeader.hidePower();
        }

        mSplits = mDataSource.getReportData().getSplits();

        // Maps must be initialized before buildMapInfo uses BitmapDescriptorFactory for marker
        // icons, and MapView.onCreate must come before any other MapView call.
        MapsInitializer.initialize(getActivity());
        mMapView.onCreate(mMapSavedState);

        // getMap can return null when the map is not available; then no markers, overlay or legend
        // text are set, but the split list is still rendered.
        final GoogleMap map = mMapView.getMap();

        if (map != null) {
            UiSettings settings = map.getUiSettings();

            settings.setTiltGesturesEnabled(false);
            settings.setRotateGesturesEnabled(false);
            settings.setScrollGesturesEnabled(true);
            settings.setZoomGesturesEnabled(true);

            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

            buildMapInfo();
        }

        mSplitStats = SplitStats.build(mSplits);
        renderSplits(mSplitStats);

        mSplitResultHeader.setDistanceUnit(UnitHelper.distanceUnit());
        mToasterResultHeader.setDistanceUnit(UnitHelper.distanceUnit());

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * Map state is captured on every pause so a later onCreateView can restore it from
     * mMapSavedState.
     */
    @Override
    public void onPause() {
        super.onPause();
        mMapView.onPause();
        mMapView.onSaveInstanceState(mMapSavedState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Markers and the highlight belong to the map being destroyed, so the selection and the
     * marker-keyed maps are cleared rather than carried into the next view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mMapView.onDestroy();
        mCurrentSelectedMarker = null;
        mCurPolyline = null;
        mFinalMarker = null;
        mMarkerToBoundMap.clear();
        mMarkerToPathMap.clear();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(mMapSavedState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    /**
     * Walks the GPS path once to fill the colored tile overlay, one marker per split with its
     * bounds and points, and the bounds of the whole route, then installs the camera and click
     * listeners. Needs a non-null map and mSplits already set.
     */
    private void buildMapInfo() {
        SplitMapHelper.init();

        int split_count = mSplits.length;
        // The colored route covers only samples from the first split's start tick to the last
        // split's end tick; with no splits both stay 0, so only samples at tick 0 are colored.
        int visual_start_tick = 0, visual_end_tick = 0;

        if (split_count > 0) {
            visual_start_tick = mSplits[0].mark.start_tick;
            visual_end_tick = mSplits[split_count - 1].mark.end_tick;
        }

        CyclingReportDataBuilder.SpeedDistribution speed_distribution = mDataSource.getReportData().getSpeedDistribution();
        // The legend and the colors run from 0 up to the distribution's high speed, with the
        // median passed to colorForSpeed between them.
        float lowSpeed = 0.0f;
        float medSpeed = speed_distribution.median;
        float highSpeed = speed_distribution.high;

        mLegendLowSpeed.setText(String.format("%.1f %s",
                UnitHelper.speedNumberFromMeterPerSecond(lowSpeed), UnitHelper.speedUnit()));
        mLegendHighSpeed.setText(String.format("%.1f %s",
                UnitHelper.speedNumberFromMeterPerSecond(highSpeed), UnitHelper.speedUnit()));

        CyclingReportDataBuilder.ReportGpsSample[] graphPath = mDataSource.getReportData().getPath();

        if (graphPath.length > 0) {
            int split_index = 0;
            CyclingReportDataBuilder.DistanceSplit split = null;
            LatLngBounds.Builder boundBuilder = null, mapBoundBuilder = LatLngBounds.builder();
            List<LatLng> curSplitPoints = null;
            Marker lastMarker = null;
            SplitMapTileProvider tileProvider = new SplitMapTileProvider();
            // The start marker's empty title sets it apart: setMarkerSelected leaves its icon
            // unchanged and setCurrentMarker shows no split data for it.
            CyclingReportDataBuilder.ReportGpsSample point = graphPath[0];
            LatLng latlng = new LatLng(point.lat, point.lon);

            // Draw starting point
            mMapView.getMap().addMarker(new MarkerOptions()
                    .position(latlng)
                    .title("")
                    .icon(BitmapDescriptorFactory.fromBitmap(
                            SplitMapHelper.markerIconForEnd(false)
                    ))
                    .anchor(0.5f, 0.5f));

            // Render splits, draw lines and init data sources for bounds and paths
            for (int i = 0; i < graphPath.length; ++i) {
                point = graphPath[i];
                latlng = new LatLng(point.lat, point.lon);
                mapBoundBuilder = mapBoundBuilder.include(latlng);

                float speed = point.speed;

                if (point.tick >= visual_start_tick && point.tick <= visual_end_tick) {
                    int color = SplitMapHelper.colorForSpeed(speed, lowSpeed, medSpeed, highSpeed);

                    // Consecutive in-range samples become overlay segments, each colored by the
                    // speed of its later sample.
                    tileProvider.addPoint(latlng, color);
                }

                // A split opens on the first sample after the previous one closed, so samples are
                // assigned in path order and none belongs to two splits; membership ignores
                // start_tick, so samples before split 1's start still join split 1.
                if (split == null && split_index < split_count) {
                    split = mSplits[split_index];
                    boundBuilder = LatLngBounds.builder();
                    curSplitPoints = new ArrayList<>();
                }

                // A split closes at the first sample whose tick reaches its end_tick, or at the
                // last sample: with end ticks 100 and 200 and sample ticks 0, 50, 100, 150, 210,
                // split 1 holds 0, 50, 100 and split 2 holds 150, 210. Splits not reached before
                // the path ends get no marker.
                if (split != null) {
                    boundBuilder = boundBuilder.include(latlng);
                    curSplitPoints.add(latlng);

                    // Close the split: add its marker and remember its bounds and path
                    if (point.tick >= split.mark.end_tick || i + 1 == graphPath.length) {
                        LatLngBounds bounds = boundBuilder.build();
                        // Titles are 1-based split numbers; setCurrentMarker parses them back into
                        // indices into mSplitStats.
                        String number = String.format("%d", split_index + 1);

                        lastMarker = mMapView.getMap().addMarker(new MarkerOptions()
                                .position(latlng)
                                .title(number)
                                .icon(BitmapDescriptorFactory.fromBitmap(
                                        SplitMapHelper.markerIcon(number, false)
                                )));

                        mMarkerToBoundMap.put(lastMarker, bounds);
                        mMarkerToPathMap.put(lastMarker, curSplitPoints);

                        split = null;
                        ++split_index;
                    }
                }
            }

            // The last split's marker doubles as the route's end marker: it gets the centered end
            // icon and is kept in mFinalMarker so selection redraws it in the same style.
            if (lastMarker != null) {
                lastMarker.setIcon(BitmapDescriptorFactory.fromBitmap(
                        SplitMapHelper.markerIconForEnd(false)
                ));

                lastMarker.setAnchor(0.5f, 0.5f);
            }

            mFinalMarker = lastMarker;

            // zIndex 10 keeps the colored route above the highlight polyline, which uses zIndex
            // -1.
            mMapView.getMap().addTileOverlay(new TileOverlayOptions()
                    .zIndex(10)
                    .tileProvider(tileProvider));
            mMapBound = mapBoundBuilder.build();
            // newLatLngBounds with padding needs a laid-out map, so the initial fit waits for the
            // first camera change and then removes the listener so later user moves are not
            // overridden.
            mMapView.getMap().setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                    moveToBound(mMapBound);
                    mMapView.getMap().setOnCameraChangeListener(null);
                }
            });
            // Returning true consumes the tap, so the map neither opens an info window nor
            // recenters on the marker by itself.
            mMapView.getMap().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker) {
                    setCurrentMarker(marker);

                    return true;
                }
            });
            mMapView.getMap().setOnMapClickListener(new GoogleMap.OnMapClickListener() {
                @Override
                public void onMapClick(LatLng latLng) {
                    setCurrentMarker(null);
                }
            });
        }
    }



    /**
     * Padding is 20dp in pixels, e.g. 40 pixels when m1dp is 2.
     */
    private void moveToBound(LatLngBounds bound) {
        mMapView.getMap().moveCamera(CameraUpdateFactory.newLatLngBounds(bound, (int) (20.0f * m1dp)));
    }

    private void animateToBound(LatLngBounds bound) {
        mMapView.getMap().animateCamera(CameraUpdateFactory.newLatLngBounds(bound, (int) (20.0f * m1dp)));
    }

    /**
     * The start marker, with its empty title, keeps its icon; the final marker switches between
     * end icons and the rest redraw their numbered icon.
     */
    private void setMarkerSelected(Marker marker, boolean selected) {
        if (marker.getTitle().length() > 0) {
            if (marker == mFinalMarker) {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(SplitMapHelper.markerIconForEnd(selected)));
            }
            else {
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(SplitMapHelper.markerIcon(marker.getTitle(), selected)));
            }
        }
    }

    /**
     * Passing null clears the selection. The previous marker and highlight are cleared first, and
     * the toaster is shown or hidden only when the selection goes from none to some or back, so
     * switching between markers keeps it open.
     */
    private void setCurrentMarker(Marker marker) {
        if (mCurrentSelectedMarker != null) {
            setMarkerSelected(mCurrentSelectedMarker, false);
        }

        if (mCurPolyline != null) {
            mCurPolyline.remove();
            mCurPolyline = null;
        }

        if (mCurrentSelectedMarker == null && marker != null) {
            showToaster();
        }
        else if (mCurrentSelectedMarker != null && marker == null) {
            hideToaster();
        }

        mCurrentSelectedMarker = marker;

        if (marker != null) {
            setMarkerSelected(marker, true);

            LatLngBounds bounds = mMarkerToBoundMap.get(marker);

            if (bounds != null) {
                animateToBound(bounds);
            }

            // The highlight is rebuilt for each selection; the previous one was removed above, so
            // at most one exists at a time.
            List<LatLng> points = mMarkerToPathMap.get(marker);

            if (points != null) {
                Polyline polyline = mMapView.getMap().addPolyline(new PolylineOptions()
                        .width(4.0f * m1dp)
                        .color(getResources().getColor(R.color.MoovBlack))
                        .zIndex(-1.0f));

                polyline.setPoints(points);
                mCurPolyline = polyline;
            }

            // The starting point marker has an empty title and no split
            if (marker.getTitle().length() > 0) {
                // A title of 3 selects mSplitStats[2]; the range check skips markers whose number
                // has no matching stats entry.
                int split_index = Integer.parseInt(marker.getTitle()) - 1;

                if (split_index >= 0 && split_index < mSplitStats.length) {
                    mToasterResultRow.setData(mSplitStats[split_index]);

                    if (mShouldHidePower) {
                        mToasterResultRow.hidePower();
                    }
                }
            }
        }
    }

    /**
     * Refits the camera to the whole route; does nothing before buildMapInfo has set mMapBound.
     */
    @OnClick(R.id.lock_button)
    public void onLockButtonClicked() {
        if (mMapBound != null) {
            animateToBound(mMapBound);
        }
    }

    @OnClick(R.id.show_split_button)
    public void onShowSplitButtonClicked() {
        // The transition is installed on mContainer before the visibility change so that change is
        // animated: the list slides up from the container's height to 0 over 200 ms. This only
        // takes effect while mSplitsListPage is a direct child of mContainer.
        LayoutTransition transition = new LayoutTransition();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mSplitsListPage,
                "translationY",
                mContainer.getHeight(),
                0);

        animator.setDuration(200);

        transition.setAnimator(LayoutTransition.APPEARING, animator);

        mContainer.setLayoutTransition(transition);
        mSplitsListPage.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.hide_split_button)
    public void onHideSplitButtonClicked() {
        // Mirror of the show animation: the list slides from 0 down by the container's height as
        // it becomes GONE.
        LayoutTransition transition = new LayoutTransition();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mSplitsListPage,
                "translationY",
                0,
                mContainer.getHeight());

        animator.setDuration(200);

        transition.setAnimator(LayoutTransition.DISAPPEARING, animator);

        mContainer.setLayoutTransition(transition);
        mSplitsListPage.setVisibility(View.GONE);
    }

    private void renderSplits(SplitStats[] data) {
        // Rows are built in code, so the context is wrapped for Calligraphy to apply its fonts to
        // them; rows are appended in split order.
        Context context = CalligraphyContextWrapper.wrap(getActivity());

        for (SplitStats d : data) {
            SplitResultRow row = new SplitResultRow(context);

            row.setData(d);

            if (mShouldHidePower) {
                row.hidePower();
            }

            mSplitsContainer.addView(row);
        }
    }

    /**
     * Same slide pattern as the split list, applied to the toaster inside mLegend and measured by
     * the legend's height; called from setCurrentMarker only when a selection starts.
     */
    private void showToaster() {
        LayoutTransition transition = new LayoutTransition();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mToasterContainer,
                "translationY",
                mLegend.getHeight(),
                0);

        animator.setDuration(200);

        transition.setAnimator(LayoutTransition.APPEARING, animator);

        mLegend.setLayoutTransition(transition);
        mToasterContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Called when the selection is cleared; slides the toaster down by the legend's height as it
     * becomes GONE.
     */
    private void hideToaster() {
        LayoutTransition transition = new LayoutTransition();
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                mToasterContainer,
                "translationY",
                0,
                mLegend.getHeight());

        animator.setDuration(200);

        transition.setAnimator(LayoutTransition.DISAPPEARING, animator);

        mLegend.setLayoutTransition(transition);
        mToasterContainer.setVisibility(View.GONE);
    }
}
