/*
 * Turns a series of graph points into plot data and draws it on a Canvas in layers: a filled area,
 * an outline, a horizontal average line, and a legend of value labels with grid lines.
 * prepareDataForGraph builds one GraphData and picks round Y bounds through niceNumber. Each
 * DetailGraphSpec subclass holds that object and maps values to pixels through it on every draw.
 * Specs built on the same GraphData share its cached Path, which is rebuilt only when the drawn
 * width or height changes.
 */
package cc.moov.cycling.ui.report;

import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public abstract class DetailGraphSpec {
    /**
     * Holds the points and the value bounds that map data to pixels, and only prepareDataForGraph
     * fills its fields. maxY and minY always differ after that call, which keeps graphYForValue
     * from dividing by zero.
     */
    static public class GraphData {
        protected CyclingReportDataBuilder.GraphPoint[] points;
        protected float minY;
        protected float maxY;
        protected float minX;
        protected float maxX;
        protected float scale;
        protected String unit;
        /**
         * Pixels kept free above the line for maxY; prepareDataForGraph sets it to 8dp.
         */
        protected float mTopMargin;

        /**
         * Maps minY to the bottom edge (height) and maxY to mTopMargin in a straight line. For
         * example, height 200, margin 16, range 0..60 and value 30 give 200 - 0.5 * 184 = 108.
         */
        protected float graphYForValue(float height, float value) {
            return height - ((value - this.minY) / (maxY - minY) * (height - mTopMargin));
        }

        /**
         * Maps minX to 0 and maxX to width with no margin, so points outside that range land off
         * the canvas.
         */
        protected float graphXForValue(float width, float value) {
            return (value - this.minX) / (maxX - minX) * width;
        }

        protected Path path;
        protected int pathWidth;
        protected int pathHeight;

        /**
         * Builds a new Path only when the size differs from the cached one, so repeated draws at
         * one size reuse the same object.
         */
        protected Path getPath(int width, int height) {
            if (path == null || width != pathWidth || height != pathHeight) {
                path = new Path();
                // The path starts below and left of the view and closes below and right of it. The
                // closed shape then covers everything under the curve, and its bottom and side
                // edges stay off screen when stroked.
                path.moveTo(-10, height + 10);
                for (CyclingReportDataBuilder.GraphPoint p : points) {
                    path.lineTo(graphXForValue(width, p.x), graphYForValue(height, p.y));
                }

                path.lineTo(width + 10, height + 10);
                path.close();

                pathWidth = width;
                pathHeight = height;
            }
            return path;
        }
    }

    /**
     * Paints the closed outline solid, filling the area under the curve.
     */
    static public class FillGraph extends DetailGraphSpec {
        private Paint mPaint;
        private GraphData mData;

        public FillGraph(GraphData data, int color) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(color);
            mData = data;
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            canvas.drawPath(mData.getPath(width, height), mPaint);
        }
    }

    /**
     * Strokes the same outline 1dp wide; only the curve between the points shows, since the other
     * edges lie outside the canvas.
     */
    static public class LineGraph extends DetailGraphSpec {
        private Paint mPaint;
        private GraphData mData;

        public LineGraph(GraphData data, int color) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(ApplicationContextReference.getContext().getResources().getDimension(R.dimen.dp_1));
            mPaint.setColor(color);
            mData = data;
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            canvas.drawPath(mData.getPath(width, height), mPaint);
        }
    }

    /**
     * Draws one full-width horizontal line at the given average, 1.5dp thick, through the graph's
     * Y mapping so it lines up with the curve.
     */
    static public class AverageGraph extends DetailGraphSpec {
        private Paint mPaint;
        private GraphData mData;
        private float mAverage;

        public AverageGraph(GraphData data, float average, int color) {
            mPaint = new Paint();
            mPaint.setAntiAlias(true);
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(ApplicationContextReference.getContext().getResources().getDimension(R.dimen.dp_1) * 1.5f);
            mPaint.setColor(color);
            mData = data;
            mAverage = average;
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            float y = mData.graphYForValue(height, mAverage);
            canvas.drawLine(0, y, width, y, mPaint);
        }
    }

    /**
     * Draws labels for the top, middle and, optionally, bottom of the Y range, plus grid lines at
     * 0, 25, 50, 75 and 100 percent of it. All strings and label widths are worked out once in the
     * constructor.
     */
    static public class LegendGraph extends DetailGraphSpec {
        private Paint mTextPaint;
        private Paint mBottomTextPaint;

        private Paint mLinePaint;
        private Paint mOddLinePaint;

        private GraphData mData;

        private String mMaxString;
        private String mMidString;
        private String mMinString;

        private float mFirstLineWidth;
        private float mSecondLineWidth;
        private float mThirdLineWidth;
        private Rect mRect;

        public LegendGraph(GraphData data, int color, int bottomLegendColor, int lineColor, int oddLineColor) {
            float _1dp = ApplicationContextReference.getContext().getResources().getDimension(R.dimen.dp_1);

            // Reads the font path and text size of the caption style; only the font is used, and
            // the size is fixed at 12dp below.
            TypedArray ta = ApplicationContextReference.getContext().obtainStyledAttributes(R.style.Text_Caption,
                    new int[]{R.attr.fontPath, android.R.attr.textSize});
            Typeface typeface = TypefaceUtils.load(ApplicationContextReference.getContext().getAssets(), ta.getString(0));

            mTextPaint = new Paint();
            mTextPaint.setAntiAlias(true);
            mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
            mTextPaint.setColor(color);
            mTextPaint.setTextSize(12 * _1dp);
            mTextPaint.setTypeface(typeface);

            // A bottomLegendColor of 0 turns off the bottom label: no paint or string is made for
            // it, and its grid line runs the full width.
            if (bottomLegendColor != 0) {
                mBottomTextPaint = new Paint();
                mBottomTextPaint.setAntiAlias(true);
                mBottomTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
                mBottomTextPaint.setColor(bottomLegendColor);
                mBottomTextPaint.setTextSize(12 * _1dp);
                mBottomTextPaint.setTypeface(typeface);
            }

            mLinePaint = new Paint();
            mLinePaint.setAntiAlias(true);
            mLinePaint.setStyle(Paint.Style.STROKE);
            mLinePaint.setStrokeWidth(_1dp);
            mLinePaint.setColor(lineColor);

            mOddLinePaint = new Paint();
            mOddLinePaint.setAntiAlias(true);
            mOddLinePaint.setStyle(Paint.Style.STROKE);
            mOddLinePaint.setStrokeWidth(_1dp);
            mOddLinePaint.setColor(oddLineColor);

            mData = data;
            // Labels show the scaled values rounded to whole numbers, and only the top one carries
            // the unit; for example, maxY 60 at scale 1 gives "60" followed by the unit.
            mMaxString = String.format("%.0f %s", data.maxY * mData.scale, mData.unit);
            mMidString = String.format("%.0f", (data.maxY + data.minY) / 2f * mData.scale);

            if (bottomLegendColor != 0) {
                mMinString = String.format("%.0f", data.minY * mData.scale);
            }

            mRect = new Rect();

            mTextPaint.getTextBounds(mMaxString, 0, mMaxString.length(), mRect);

            // Label width plus a 4dp gap; the matching grid line starts here so it does not run
            // through its label.
            mFirstLineWidth = mRect.width() + 4 * _1dp;

            mTextPaint.getTextBounds(mMidString, 0, mMidString.length(), mRect);

            mSecondLineWidth = mRect.width() + 4 * _1dp;

            if (bottomLegendColor != 0) {
                mTextPaint.getTextBounds(mMinString, 0, mMinString.length(), mRect);
                mThirdLineWidth = mRect.width() + 4 * _1dp;
            } else {
                mThirdLineWidth = 0;
            }
        }

        @Override
        public void draw(Canvas canvas, int width, int height) {
            float textX = 0;
            float offsetY = 0;

            {
                // Text is drawn with its baseline on the grid line's y, so each label sits just
                // above its line.
                float y = mData.graphYForValue(height, mData.maxY) - offsetY;
                canvas.drawText(mMaxString, textX, y, mTextPaint);
            }

            {
                float y = mData.graphYForValue(height, (mData.maxY + mData.minY) / 2f);
                canvas.drawText(mMidString, textX, y, mTextPaint);
            }

            if (mMinString != null && mBottomTextPaint != null) {
                float y = mData.graphYForValue(height, mData.minY);
                canvas.drawText(mMinString, textX, y, mBottomTextPaint);
            }

            // Lines at max, middle and min use mLinePaint and start after their labels; the
            // quarter lines use mOddLinePaint and start at x 0.
            drawLine(canvas, mLinePaint, width, height, mFirstLineWidth, mData.maxY);
            drawLine(canvas, mOddLinePaint, width, height, 0f, (mData.maxY - mData.minY) * 0.75f + mData.minY);
            drawLine(canvas, mLinePaint, width, height, mSecondLineWidth, (mData.maxY - mData.minY) * 0.5f + mData.minY);
            drawLine(canvas, mOddLinePaint, width, height, 0f, (mData.maxY - mData.minY) * 0.25f + mData.minY);
            drawLine(canvas, mLinePaint, width, height, mThirdLineWidth, mData.minY);
        }

        private void drawLine(Canvas canvas, Paint p, int width, int height, float startPoint, float yInData) {
            float y = mData.graphYForValue(height, yInData);
            canvas.drawLine(startPoint, y, width, y, p);
        }
    }

    abstract public void draw(Canvas canvas, int width, int height);

    /**
     * Returns null for a null series or one with fewer than 2 points, so callers must handle
     * having no graph. An X bound that is NaN or infinite falls back to the first or last point's
     * x. Y bounds are chosen in scaled units and then divided back by scale.
     */
    public static GraphData prepareDataForGraph(CyclingReportDataBuilder.GraphPoint[] points, float scale, boolean fixYAtZero, String unit, float minX, float maxX) {
        if (points == null || points.length < 2)
            return null;

        if (Float.isInfinite(minX) || Float.isNaN(minX))
            minX = points[0].x;

        if (Float.isInfinite(maxX) || Float.isNaN(maxX))
            maxX = points[points.length - 1].x;

        float maxYInGraph = Float.MIN_VALUE, minYInGraph = Float.MAX_VALUE;

        for (CyclingReportDataBuilder.GraphPoint p : points) {
            if (p.y > maxYInGraph)
                maxYInGraph = p.y;

            if (p.y < minYInGraph)
                minYInGraph = p.y;
        }

        float minY, maxY;

        if (fixYAtZero) {
            minY = 0f;
            // With zero fixed, the top is the scaled peak rounded up and made nice: a peak of 47
            // at scale 1 gives niceNumber(47) = 50, so the range is 0..50.
            maxY = niceNumber((int) Math.ceil(maxYInGraph * scale)) / scale;
        } else {
            // Otherwise the span is made nice, half of it is made nice as a tick step, and both
            // ends snap outward to that step. For y from 12 to 47 at scale 1, the span is
            // niceNumber(35) = 40, the tick is niceNumber(20) = 20, and the bounds are 0..60.
            float range = niceNumber(Math.max(1, (int) Math.ceil((maxYInGraph - minYInGraph) * scale))) / scale;
            float tickRange = niceNumber((int) (range * scale / 2f)) / scale;
            minY = (float) Math.floor(minYInGraph / tickRange) * tickRange;
            maxY = (float) Math.ceil(maxYInGraph / tickRange) * tickRange;
        }

        // A flat range would make graphYForValue divide by zero, so it is widened by 2 data units.
        if (maxY == minY)
            maxY = minY + 2f;

        GraphData graphData = new GraphData();
        graphData.points = points;
        graphData.minY = minY;
        graphData.maxY = maxY;
        graphData.minX = minX;
        graphData.maxX = maxX;
        graphData.scale = scale;
        graphData.unit = unit;
        graphData.mTopMargin = 8.f * ApplicationContextReference.getContext().getResources().getDimension(R.dimen.dp_1);

        return graphData;
    }

    /**
     * Rounds a positive whole number up to a fraction times a power of ten, using the smallest
     * listed fraction at or above the leading digits. The fractions 1, 1.2, 1.6, 2.4, 3 and 5
     * apply only from 10 up, so 1 to 9 become 2, 4, 6, 8 or 10: 3 gives 4 and 7 gives 8, while 13
     * gives 16 and 37 gives 40.
     */
    private static int niceNumber(int range) {
        // Order of magnitude of the value
        int order = (int) Math.floor(Math.log10(range));
        // Leading fraction of the value within its decade
        double remainder = range / Math.pow(10, order);
        double nice_fraction;

        double roundTo = 10.0;

        // pick the nice fraction according to my decade boundaries.
        if (remainder <= 1d && order >= 1)
            nice_fraction = 1.0d;
        else if (remainder <= 1.2 && order >= 1)
            nice_fraction = 1.2d;
        else if (remainder <= 1.6 && order >= 1)
            nice_fraction = 1.6d;
        else if (remainder <= 2d)
            nice_fraction = 2.0d;
        else if (remainder <= 2.4 && order >= 1)
            nice_fraction = 2.4d;
        else if (remainder <= 3d && order >= 1)
            nice_fraction = 3.0d;
        else if (remainder <= 4d)
            nice_fraction = 4.0d;
        else if (remainder <= 5d && order >= 1)
            nice_fraction = 5.0d;
        else if (remainder <= 6d)
            nice_fraction = 6.0d;
        else if (remainder <= 8d)
            nice_fraction = 8.0d;
        else
            nice_fraction = roundTo;

        return (int) (nice_fraction * Math.pow(10, order));
    }
}
