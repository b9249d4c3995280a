// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): a tile overlay as the map keeps
// it; nothing asks its provider for tiles.
package com.google.android.gms.maps.model;

public final class TileOverlayOptions {
    private float mZIndex;
    private TileProvider mTileProvider;

    public TileOverlayOptions zIndex(float zIndex) {
        mZIndex = zIndex;
        return this;
    }

    public TileOverlayOptions tileProvider(TileProvider tileProvider) {
        mTileProvider = tileProvider;
        return this;
    }

    public float getZIndex() {
        return mZIndex;
    }

    public TileProvider getTileProvider() {
        return mTileProvider;
    }
}
