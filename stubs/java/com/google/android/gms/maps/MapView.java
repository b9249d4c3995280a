// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): a view that holds one GoogleMap and
// shows a plain background in place of the map. The saved state is the camera and the map type.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class MapView extends FrameLayout {
    private static final int PLACEHOLDER_COLOR = 0xffe8e4dc;
    private static final String KEY_LATITUDE = "map_camera_latitude";
    private static final String KEY_LONGITUDE = "map_camera_longitude";
    private static final String KEY_ZOOM = "map_camera_zoom";
    private static final String KEY_MAP_TYPE = "map_type";

    private final GoogleMap mMap = new GoogleMap();
    private boolean mResumed;

    public MapView(Context context) {
        super(context);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(PLACEHOLDER_COLOR);
    }

    /**
     * Never null here, while the API's getMap gives null when Google Play services are not
     * available.
     */
    public GoogleMap getMap() {
        return mMap;
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_ZOOM)) {
            mMap.setCameraPosition(new CameraPosition(
                    new LatLng(savedInstanceState.getDouble(KEY_LATITUDE), savedInstanceState.getDouble(KEY_LONGITUDE)),
                    savedInstanceState.getFloat(KEY_ZOOM)));
            mMap.setMapType(savedInstanceState.getInt(KEY_MAP_TYPE));
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mMap.getCameraPosition();
        outState.putDouble(KEY_LATITUDE, camera.target.latitude);
        outState.putDouble(KEY_LONGITUDE, camera.target.longitude);
        outState.putFloat(KEY_ZOOM, camera.zoom);
        outState.putInt(KEY_MAP_TYPE, mMap.getMapType());
    }

    public void onResume() {
        mResumed = true;
    }

    public void onPause() {
        mResumed = false;
    }

    public void onDestroy() {
        mResumed = false;
    }

    /** Nothing is cached without a renderer. */
    public void onLowMemory() {
    }

    public boolean isResumed() {
        return mResumed;
    }

    /** A resized map shows another part of the world: the camera listener is told. */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mMap.cameraChanged();
    }
}
