// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): a camera move, applied by
// GoogleMap.moveCamera/animateCamera to the camera position the map keeps.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdate {
    /** null keeps the current target */
    private final LatLng mTarget;
    /** NaN keeps the current zoom */
    private final float mZoom;

    CameraUpdate(LatLng target, float zoom) {
        mTarget = target;
        mZoom = zoom;
    }

    CameraPosition applyTo(CameraPosition current) {
        return new CameraPosition(mTarget != null ? mTarget : current.target,
                Float.isNaN(mZoom) ? current.zoom : mZoom);
    }
}
