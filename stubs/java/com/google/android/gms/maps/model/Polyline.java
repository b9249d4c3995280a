// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): a line kept in the map's list,
// drawn nowhere.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.List;

public final class Polyline {
    private final List<Polyline> mOwner;
    private final int mColor;
    private final float mWidth;
    private final float mZIndex;
    private List<LatLng> mPoints = new ArrayList<LatLng>();

    /** Adds itself to owner, the map's list of lines, and leaves it on remove(). */
    public Polyline(PolylineOptions options, List<Polyline> owner) {
        mColor = options.mColor;
        mWidth = options.mWidth;
        mZIndex = options.mZIndex;
        mOwner = owner;
        mOwner.add(this);
    }

    /** Keeps a copy: the caller may go on changing its list. */
    public void setPoints(List<LatLng> points) {
        mPoints = new ArrayList<LatLng>(points);
    }

    public List<LatLng> getPoints() {
        // Returns the kept list itself; Google Maps returns a copy.
        return mPoints;
    }

    public int getColor() {
        return mColor;
    }

    public float getWidth() {
        return mWidth;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public void remove() {
        mOwner.remove(this);
    }
}
