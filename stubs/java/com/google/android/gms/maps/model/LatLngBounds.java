// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): the box spanned by the points
// given to its Builder (least and greatest latitude and longitude).
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int mCount;
        private double mSouth, mNorth, mWest, mEast;

        public Builder include(LatLng point) {
            if (mCount == 0) {
                mSouth = mNorth = point.latitude;
                mWest = mEast = point.longitude;
            } else {
                mSouth = Math.min(mSouth, point.latitude);
                mNorth = Math.max(mNorth, point.latitude);
                // Plain min and max; Google Maps may instead pick a narrower box across 180°.
                mWest = Math.min(mWest, point.longitude);
                mEast = Math.max(mEast, point.longitude);
            }
            mCount++;
            return this;
        }

        public LatLngBounds build() {
            if (mCount == 0) {
                throw new IllegalStateException("no points included");
            }
            return new LatLngBounds(new LatLng(mSouth, mWest), new LatLng(mNorth, mEast));
        }
    }
}
