/*
 * Shows a terrain map during a cycling workout, follows the rider with the camera while the map is
 * locked, draws the ridden path as a polyline and displays the current slope. onCreateView sets up
 * the map, reuses or creates a MapPathHelper kept in CyclingWorkoutManager for the workout's
 * lifetime, and adds the polyline. The helper turns filtered location updates into a point list,
 * and the fragment's own handler copies that list into the polyline on each update. Lifecycle
 * callbacks are forwarded to the MapView, and the handlers are registered on resume and
 * unregistered on pause.
 */
package cc.moov.cycling.ui.livescreen;

import android.location.Location;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import cc.moov.altimeter.AltimeterManager;
import cc.moov.androidbridge.events.LocationUpdateFiltered;
import cc.moov.cycling.R;
import cc.moov.cycling.program.CyclingWorkoutLiveData;
import cc.moov.cycling.program.CyclingWorkoutManager;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.UiSettings;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.util.ArrayList;
import java.util.List;

public class MapPageFragment extends LiveScreenPage implements CyclingWorkoutLiveData.OnChangeHandler {
    /**
     * The MapPathHelper is preserved under this key, so a recreated fragment in the same workout
     * continues the existing path.
     */
    private static final String kPreservedMapPathKey = "kPreservedMapPathKey";

    @InjectView(R.id.map_view)
    MapView mMapView;
    @InjectView(R.id.slope)
    TextView mSlope;
    @InjectView(R.id.lock_button)
    ImageView mLockButton;
    @InjectView(R.id.slope_container)
    View mSlopeContainer;

    /**
     * This is only created when the map is available, which is why onResume and onPause check it
     * for null.
     */
    private LocationUpdateFiltered.Handler mLocationHandler;
    private Polyline mMapPath;
    /**
     * While this is false, gestures are off and the camera follows each location change.
     */
    private boolean mMapIsUnlocked = false;
    /**
     * The last camera target is kept so the camera can be re-centred when the map is locked again.
     */
    private LatLng mLastMapLocation;
    private MapPathHelper mHelper;
    /**
     * Holds the MapView state from onPause and onSaveInstanceState until the next onCreateView,
     * for as long as this fragment object lives.
     */
    Bundle mMapSavedState = new Bundle();

    public static MapPageFragment newInstance() {
        return new MapPageFragment();
    }

    @Override
    public String getTitle() {
        return "MAP";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragment_live_screen_map_page, container, false);
        ButterKnife.inject(this, v);

        // Map helper classes such as CameraUpdateFactory need this initialisation before they are
        // used.
        MapsInitializer.initialize(this.getActivity());
        mMapView.onCreate(mMapSavedState);
        // When getMap returns null, no gesture setup, path helper, polyline or location handler is
        // created; only the slope check below runs.
        GoogleMap map = mMapView.getMap();

        if(map != null){
            // disable all map gestures and the built-in location button
            UiSettings settings = map.getUiSettings();
            settings.setTiltGesturesEnabled(false);
            settings.setRotateGesturesEnabled(false);
            settings.setScrollGesturesEnabled(false);
            settings.setZoomGesturesEnabled(false);
            settings.setMyLocationButtonEnabled(false);
            map.setMyLocationEnabled(true);
            map.setMapType(GoogleMap.MAP_TYPE_TERRAIN);

            // setup map location initial state
            Location location = map.getMyLocation();
            if(location != null){
                locationChanged(location);
            }
            map.setOnMyLocationChangeListener(new GoogleMap.OnMyLocationChangeListener() {
                @Override
                public void onMyLocationChange(Location l) {
                    locationChanged(l);
                    // This also moves the tail of the drawn path onto the map's own position fix.
                    mHelper.setMapLastLocation(l);
                }
            });

            // init map path helper and draw the stroke
            mHelper = (MapPathHelper)CyclingWorkoutManager.getInstance().getPreservedObject(kPreservedMapPathKey);
            if(mHelper == null){
                mHelper = new MapPathHelper();
                // The helper registers itself for location updates in its constructor, so it keeps
                // collecting points while this fragment is paused or gone.
                CyclingWorkoutManager.getInstance().preserveObjectInWorkoutLifetime(kPreservedMapPathKey, mHelper);
            }

            // This handler only copies the helper's current list into the polyline, because the
            // helper does all the filtering.
            mLocationHandler = new LocationUpdateFiltered.Handler() {
                @Override
                public void onEvent(LocationUpdateFiltered.Parameter location) {
                    if(mHelper.mPoints != null){
                        mMapPath.setPoints(mHelper.mPoints);
                    }
                }
            };

            mMapPath = mMapView.getMap().addPolyline(new PolylineOptions()
                .color(getResources().getColor(R.color.MoovMain)));

            // The path already collected earlier in the workout is drawn immediately.
            if(mHelper.mPoints != null){
                mMapPath.setPoints(mHelper.mPoints);
            }
        }

        // hide the slope display when no altimeter is available
        if(!AltimeterManager.getInstance().isAvailable()){
            mSlopeContainer.setVisibility(View.GONE);
        }

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        CyclingWorkoutLiveData.getInstance().registerOnChangeHandler(this);
        if(mLocationHandler != null)
            LocationUpdateFiltered.registerHandler(mLocationHandler);
        mMapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        CyclingWorkoutLiveData.getInstance().unregisterOnChangeHandler(this);
        if(mLocationHandler != null)
            LocationUpdateFiltered.unregisterHandler(mLocationHandler);
        mMapView.onPause();
        // The state is saved into mMapSavedState after pausing, so that the next onCreateView
        // passes it back to mMapView.onCreate.
        mMapView.onSaveInstanceState(mMapSavedState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CyclingWorkoutLiveData.getInstance().unregisterOnChangeHandler(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The MapView was created in onCreateView, so it is destroyed together with the view.
        mMapView.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map state goes into the field rather than outState, so it survives only while this
        // fragment object exists.
        mMapView.onSaveInstanceState(mMapSavedState);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMapView.onLowMemory();
    }

    @OnClick(R.id.lock_button)
    void onLockButtonClicked(){
        GoogleMap map = mMapView.getMap();
        mMapIsUnlocked = !mMapIsUnlocked;
        // Unlocking switches the icon and enables scroll and zoom, and locationChanged stops
        // moving the camera. Locking again disables them and snaps back to the last followed
        // position.
        if(mMapIsUnlocked){
            mLockButton.setImageResource(R.drawable.btn_map_locate);
            if(map != null){
                map.getUiSettings().setScrollGesturesEnabled(true);
                map.getUiSettings().setZoomGesturesEnabled(true);
            }
        }else{
            mLockButton.setImageResource(R.drawable.btn_map_lock);
            if(map != null){
                map.getUiSettings().setScrollGesturesEnabled(false);
                map.getUiSettings().setZoomGesturesEnabled(false);
                // mMapIsUnlocked is already false at this point, so locationChanged will animate
                // the camera.
                if(mLastMapLocation != null){
                    locationChanged(mLastMapLocation);
                }
            }
        }
    }

    /**
     * The camera moves only while the map is locked, zooming to level 17 around the fix.
     */
    private void locationChanged(Location location){
        if(!mMapIsUnlocked && mMapView.getMap() != null){
            mLastMapLocation = new LatLng(location.getLatitude(), location.getLongitude());
            mMapView.getMap().animateCamera(
                    CameraUpdateFactory.newLatLngZoom(mLastMapLocation, 17)
            );
        }
    }

    /**
     * This is the LatLng form used when re-locking, so the camera returns to the stored position
     * without a new fix.
     */
    private void locationChanged(LatLng location){
        if(!mMapIsUnlocked && mMapView.getMap() != null){
            mLastMapLocation = location;
            mMapView.getMap().animateCamera(
                    CameraUpdateFactory.newLatLngZoom(mLastMapLocation, 17)
            );
        }
    }

    @Override
    public void onLiveDataChanged(CyclingWorkoutLiveData data) {
        // The slope is multiplied by 100 and shown with one decimal: a slope of 0.053 displays as
        // "5.3".
        mSlope.setText(String.format("%.1f", data.slope * 100));
    }

    /**
     * Collects accepted fixes into mPoints. After each add, the list ends with the last accepted
     * point followed by a tail, which is either the map's own position or a copy of that point, so
     * the line reaches the current position.
     */
    private static class MapPathHelper extends LocationUpdateFiltered.Handler {
        /**
         * Location.distanceBetween writes the distance in metres to index 0 and bearings to
         * indices 1 and 2, so three slots are allocated.
         */
        float[] mDistanceResult = new float[3];
        /**
         * This is the accuracy of the last accepted point, used to decide whether a later fix is
         * better.
         */
        float mLastAccuracy;
        LatLng mLastLocation;
        Location mMapLastLocation;

        List<LatLng> mPoints = new ArrayList<LatLng>();

        MapPathHelper() {
            LocationUpdateFiltered.registerHandler(this);
        }

        @Override
        public void onEvent(LocationUpdateFiltered.Parameter parameter) {
            LatLng location = new LatLng(parameter.lat, parameter.lon);
            updatePathOnMap(location, parameter.horizontal_accuracy);
        }

        /**
         * The first fix is always added. After that, a new point is appended when the fix is more
         * than 15 m away with accuracy under 20 m, or more than 50 m away. Otherwise it replaces
         * the last point if accuracy plus distance is below the last accuracy, and is dropped if
         * not. For example, with a last accuracy of 30, a fix 10 m away with accuracy 12 gives
         * 12+10=22<30, so it replaces the last point.
         */
        void updatePathOnMap(LatLng location, float accuracy){
            if(mLastLocation != null){
                Location.distanceBetween(mLastLocation.latitude, mLastLocation.longitude,
                        location.latitude, location.longitude, mDistanceResult);

                float distance = mDistanceResult[0];
                if((distance > 15 && accuracy < 20) || distance > 50){
                    addLocation(location, accuracy);
                }else if(accuracy + distance < mLastAccuracy){
                    updateLastLocation(location, accuracy);
                }
                // else, ignore this location
            }else{
                addLocation(location, accuracy);
            }
        }

        /**
         * Pops the tail, appends the point, then appends a new tail: [A, tail] becomes [A, B,
         * tail]. An empty list becomes [B, B], or [B, map position] once the map position is
         * known.
         */
        void addLocation(LatLng location, float accuracy){
            if(mPoints.size() > 0){
                mPoints.remove(mPoints.size()-1);
            }
            mPoints.add(location);
            if(mMapLastLocation != null){
                mPoints.add(new LatLng(mMapLastLocation.getLatitude(), mMapLastLocation.getLongitude()));
            }else{
                mPoints.add(location);
            }
            mLastLocation = location;
            mLastAccuracy = accuracy;
        }

        /**
         * Pops the tail and the last point before re-adding, so [A, B, tail] becomes [A, C, tail].
         * With only [A, tail], the first point itself is replaced.
         */
        void updateLastLocation(LatLng location, float accuracy){
            // pop twice, once for the arrow to the map last location, another for the last point that was already added
            if(mPoints.size() > 0){
                mPoints.remove(mPoints.size()-1);
            }
            if(mPoints.size() > 0){
                mPoints.remove(mPoints.size()-1);
            }
            mPoints.add(location);

            // re-add the arrow towards the map last location
            if(mMapLastLocation != null){
                mPoints.add(new LatLng(mMapLastLocation.getLatitude(), mMapLastLocation.getLongitude()));
            }else{
                mPoints.add(location);
            }

            mLastLocation = location;
            mLastAccuracy = accuracy;
        }

        /**
         * Only the tail is swapped, and only when points exist; with an empty list the position is
         * just stored for the next addLocation.
         */
        void setMapLastLocation(Location location){
            mMapLastLocation = location;
            if(mPoints.size() > 0){
                mPoints.remove(mPoints.size()-1);
                mPoints.add(new LatLng(mMapLastLocation.getLatitude(), mMapLastLocation.getLongitude()));
            }
        }
    }
}
