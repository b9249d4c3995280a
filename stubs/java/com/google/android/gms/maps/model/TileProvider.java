// Stand-in for the map renderer (Google Maps v2 API, not rebuilt): the source of an overlay's tiles.
package com.google.android.gms.maps.model;

public interface TileProvider {
    /** Returned for a tile that has nothing to show. */
    Tile NO_TILE = new Tile(-1, -1, null);

    Tile getTile(int x, int y, int zoom);
}
