/*
 * Renders a route as a colored tile overlay for a Google map. Callers feed points in path order
 * through addPoint, which grows a bounding box and turns each consecutive pair into a colored
 * segment. getTile converts the requested tile's x, y and zoom into a latitude/longitude box with
 * the Web Mercator helpers and returns NO_TILE when that box misses the route's bounds. Otherwise
 * it draws every overlapping segment into a 1024-pixel bitmap and returns it as PNG. The bounds
 * are built once, on the first getTile call, so all points must be added before the overlay starts
 * requesting tiles.
 */
package cc.moov.cycling.ui.report;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Tile;
import com.google.android.gms.maps.model.TileProvider;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class SplitMapTileProvider implements TileProvider {
    private LatLngBounds.Builder mBoundBuilder = LatLngBounds.builder();
    private LatLngBounds mBound;
    private LatLng mLastPoint;
    /**
     * Each segment joins two consecutive added points and takes the color passed with its later
     * point: with points A, B, C the segments are A–B in B's color and B–C in C's color.
     */
    private final ArrayList<Segment> mSegments = new ArrayList<>();

    /**
     * The first point only seeds mLastPoint and the bounds; no segment exists until a second point
     * arrives.
     */
    public void addPoint(LatLng latLng, int color) {
        mBoundBuilder = mBoundBuilder.include(latLng);

        if (mLastPoint != null) {
            mSegments.add(new Segment(mLastPoint, latLng, color));
        }

        mLastPoint = latLng;
    }

    @Override
    public Tile getTile(int x, int y, int zoom) {
        // At zoom z the world is 2^z tiles per side; for zoom 2, size is 4, and tile x=2 spans
        // longitudes 0 to 90.
        int size = 1 << zoom;
        double left = mercatorXToLon(x, size);
        double right = mercatorXToLon(x+1, size);
        // Tile rows grow southward, so row y gives the tile's north edge and row y+1 its south
        // edge.
        double top = mercatorYToLat(y, size);
        double bottom = mercatorYToLat(y+1, size);

        if (mBound == null) {
            mBound = mBoundBuilder.build();
        }

        double bound_l = mBound.southwest.longitude;
        double bound_r = mBound.northeast.longitude;
        double bound_b = mBound.southwest.latitude;
        double bound_t = mBound.northeast.latitude;

        // A tile whose box lies wholly outside the route bounds on any side gets no drawing at
        // all.
        if (bound_r < left || bound_l > right || bound_t < bottom || bound_b > top) {
            return TileProvider.NO_TILE;
        }

        return drawTile(x, y, size);
    }

    private Tile drawTile(int x, int y, int size) {
        int h = 1024, w = 1024;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(5);
        paint.setAntiAlias(true);

        for (Segment s : mSegments) {
            // Mercator coordinates are in tile units, so subtracting the tile index leaves the
            // position within this tile, scaled to pixels: at size 4, a point at mercator x 2.5 in
            // tile x=2 lands at pixel 512. Values outside 0..1024 belong to neighbouring tiles.
            float startX = (float)((lonToMercatorX(s.from.longitude, size) - x) * w);
            float startY = (float)((latToMercatorY(s.from.latitude, size) - y) * h);
            float endX = (float)((lonToMercatorX(s.to.longitude, size) - x) * w);
            float endY = (float)((latToMercatorY(s.to.latitude, size) - y) * h);

            // Skip segments lying entirely on one side of the tile
            if ((startX < 0 && endX < 0) || (startX > w && endX > w) ||
                    (startY < 0 && endY < 0) || (startY > h && endY > h))
            {
                continue;
            }

            paint.setColor(s.color);
            canvas.drawLine(startX, startY, endX, endY, paint);
        }

        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);

        return new Tile(w, h, stream.toByteArray());
    }

    private static class Segment {
        public LatLng from;
        public LatLng to;
        public int color;

        public Segment(LatLng from, LatLng to, int color) {
            this.from = from;
            this.to = to;
            this.color = color;
        }
    }

    public double mercatorXToLon(double x, double size) {
        return 360.0 * (x / size - 0.5);
    }

    /**
     * Inverse of latToMercatorY: y becomes a value running from pi at the top edge to -pi at the
     * bottom, then a latitude in degrees, so y=0 gives about 85.05 and y=size/2 gives 0.
     */
    public double mercatorYToLat(double y, double size) {
        y = (size/2.0 - y) / (size/2.0);
        y = y * Math.PI;
        return 360.0 * (Math.atan(Math.exp(y)) - Math.PI * 0.25) / Math.PI;
    }

    public double lonToMercatorX(double lon, double size) {
        return size * (0.5 + lon / 360.0);
    }

    /**
     * Latitudes beyond about ±85.05 degrees map outside 0..size.
     */
    public double latToMercatorY(double lat, double size) {
        double lat_rad = Math.PI * lat / 180.0;
        return size / 2.0 - size * Math.log(Math.tan(Math.PI * 0.25 + lat_rad * 0.5)) / Math.PI * 0.5;
    }
}
