// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): what a new polyline is made of.
package com.google.android.gms.maps.model;

public final class PolylineOptions {
    int mColor = 0xff000000;
    float mWidth = 10.0f;
    float mZIndex;

    public PolylineOptions color(int color) {
        mColor = color;
        return this;
    }

    public PolylineOptions width(float width) {
        mWidth = width;
        return this;
    }

    public PolylineOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }
}
