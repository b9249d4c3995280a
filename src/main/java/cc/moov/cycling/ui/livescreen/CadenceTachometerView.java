/*
 * Draws a circular cadence gauge: a static background of colored arc segments, curved zone labels,
 * numeric markers and two cog bitmaps, plus a triangular pointer whose angle follows the cadence.
 * init builds the paints and the arc and label specs once. onSizeChanged derives all geometry from
 * the view width and the span1 dimension, then renders the static parts once into an off-screen
 * bitmap. onDraw only copies that bitmap and draws the pointer, so setCadence redraws cheaply.
 * CurvedTextSpec reads mTextPaint and mTextRect from the view, so mTextPaint must exist before the
 * specs are built, and their arc paths stay empty until the first size change.
 */
package cc.moov.cycling.ui.livescreen;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class CadenceTachometerView extends View {

    /**
     * The span1 dimension in pixels; every size in the view is a multiple of it.
     */
    private float m8dp;
    private Path mPointerPath;
    private Paint mPointerPaint;
    private LineSpec[] mLineSpecs;
    private CurvedTextSpec[] mCurvedTextSpecs;
    private RectF mCircleRect;
    private Bitmap mCogLeft;
    private Bitmap mCogRight;
    private float mCogCenterRadius;
    private float mCenterX;
    private float mCenterY;
    private float mMarkerRadius;
    private Paint mMarkerTextPaint;
    private float mPointerRadius;
    private RectF mTextRect;
    private Paint mTextPaint;
    private int mWidth;
    private int mHeight;
    /**
     * Reused by drawTextMarker for text measurement, so drawing allocates no new Rect.
     */
    private Rect mTempBound = new Rect();
    private float mCadence = 0;
    /**
     * Holds the static gauge layers; rebuilt only when the view size changes.
     */
    private Bitmap mCachedBackground;

    public CadenceTachometerView(Context context) {
        super(context);
        init();
    }

    public CadenceTachometerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CadenceTachometerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * invalidate schedules onDraw; because the background is cached, only the pointer is
     * recomputed.
     */
    public void setCadence(float cadence){
        mCadence = cadence;
        invalidate();
    }

    public float getCadence(){
        return mCadence;
    }

    private void init(){

        m8dp = getResources().getDimension(R.dimen.span1);
        // Angles are canvas degrees, measured clockwise from 3 o'clock, so 270 is straight up and
        // values above 360 wrap (387 is 27). Small gray dots sit at both ends, and the central
        // segment runs 249 to 291 around the top. The three segments on each side are blended from
        // MoovMain toward white on the left and black on the right, fading more with distance from
        // the centre.
        mLineSpecs = new LineSpec[] {
                new LineSpec(m8dp, 133.5f, 2.5f, R.color.MoovBlack),
                new LineSpec(m8dp, 142.0f, 2.5f, R.color.MoovBlack_11),
                new LineSpec(m8dp, 150.5f, 2.5f, R.color.MoovBlack_11),

                new LineSpec(m8dp, 159.0f, 28.0f, R.color.MoovMain, R.color.MoovWhite, 0.47000003f),
                new LineSpec(m8dp, 187.0f, 28.0f, R.color.MoovMain, R.color.MoovWhite, 0.73f),
                new LineSpec(m8dp, 215.0f, 28.0f, R.color.MoovMain, R.color.MoovWhite, 0.89f),
                new LineSpec(m8dp, 249.0f, 42.0f, R.color.MoovMain),
                new LineSpec(m8dp, 297.0f, 28.0f, R.color.MoovMain, R.color.MoovBlack, 0.89f),
                new LineSpec(m8dp, 325.0f, 28.0f, R.color.MoovMain, R.color.MoovBlack, 0.73f),
                new LineSpec(m8dp, 353.0f, 28.0f, R.color.MoovMain, R.color.MoovBlack, 0.47000003f),

                new LineSpec(m8dp, 387.0f, 2.5f, R.color.MoovBlack_11),
                new LineSpec(m8dp, 395.5f, 2.5f, R.color.MoovBlack_11),
        };

        // Index 0 is the fontPath of the Text_Body style, used to load the typeface shared by both
        // text paints; the TypedArray is recycled only after both paints are set up.
        TypedArray ta = ApplicationContextReference.getContext().obtainStyledAttributes(R.style.Text_Body, new int[]{R.attr.fontPath, android.R.attr.textSize});
        Typeface typeface = TypefaceUtils.load(ApplicationContextReference.getContext().getAssets(), ta.getString(0));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mTextPaint.setColor(getResources().getColor(R.color.MoovMain));
        mTextPaint.setTextSize(2*m8dp);
        mTextPaint.setTypeface(typeface);

        // Centre angles place the labels just above the left side (195), at the top (-90, the same
        // as 270) and just above the right side (-15). The radius passed here is 0; the real
        // radius is applied in onSizeChanged.
        mCurvedTextSpecs = new CurvedTextSpec[]{
                new CurvedTextSpec("Climb & Endurance", 195f, 0),
                new CurvedTextSpec("Brisk Zone", -90f, 0),
                new CurvedTextSpec("High - Sprinting", -15f, 0)

        };

        mMarkerTextPaint = new Paint();
        mMarkerTextPaint.setAntiAlias(true);
        mMarkerTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mMarkerTextPaint.setColor(getResources().getColor(R.color.MoovBlack_39));
        mMarkerTextPaint.setTextSize(2*m8dp);
        mMarkerTextPaint.setTypeface(typeface);
        ta.recycle();

        mPointerPaint = new Paint();
        mPointerPaint.setAntiAlias(true);
        mPointerPaint.setStyle(Paint.Style.STROKE);
        mPointerPaint.setColor(getResources().getColor(R.color.MoovBlack));
        mPointerPaint.setStrokeWidth(m8dp/4);

        mPointerPath = new Path();

        // The pointer tip sits at 16*m8dp, just outside the arc ring of radius 15*m8dp.
        mPointerRadius = 16*m8dp;

        mCogLeft = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_cog_easy)).getBitmap();
        mCogRight = ((BitmapDrawable) getResources().getDrawable(R.drawable.ic_cog_hard)).getBitmap();

    }

    /**
     * Reads mCircleRect, mMarkerRadius, the centre and the size, so it only works after
     * onSizeChanged has set them.
     */
    private void preCacheBackground(){
        if (mCachedBackground==null || mCachedBackground.getHeight()!=mHeight || mCachedBackground.getWidth()!= mWidth){
            mCachedBackground = Bitmap.createBitmap(mWidth, mHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mCachedBackground);

            for(LineSpec l : mLineSpecs) {
                canvas.drawArc(mCircleRect, l.startAngle, l.totalAngle, false, l.paint);
            }

            for (CurvedTextSpec t : mCurvedTextSpecs){
                canvas.drawTextOnPath(t.text, t.arc, 0, 0, mTextPaint);
            }

            // Markers sit just outside the matching segment ends, for example 60 at 154 before the
            // segment starting at 159. Left-side labels (inv false) are shifted left by their
            // width so their right edge meets the anchor point. The end labels move slightly
            // outward and the top labels slightly inward.
            drawTextMarker(canvas, "60", 154f, mMarkerRadius + m8dp/4, false);
            drawTextMarker(canvas, "85", 246f, mMarkerRadius - m8dp/4, false);
            drawTextMarker(canvas, "100", 294f, mMarkerRadius - m8dp/4, true);
            drawTextMarker(canvas, "120", 386f, mMarkerRadius + m8dp/4, true);

            // Cogs are centred on points at 147 (lower left) and 393 (33, lower right) degrees,
            // offset by half the bitmap size.
            canvas.drawBitmap(mCogLeft,
                    mCenterX + cos(147f) * mCogCenterRadius - (mCogLeft.getWidth()/2),
                    mCenterY + sin(147f) * mCogCenterRadius - (mCogLeft.getHeight()/2),null);

            canvas.drawBitmap(mCogRight,
                    mCenterX + cos(393f) * mCogCenterRadius -(mCogRight.getWidth()/2),
                    mCenterY + sin(393f) * mCogCenterRadius -(mCogRight.getHeight()/2),null);
        }
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The circle is centred horizontally, with its top margin-high gap; for example, with m8dp
        // of 8 px the radius is 120 and centerY is 152.
        float radii = 15*m8dp;
        float margin = 4*m8dp;
        float centerY = radii + margin;
        float centerX = w/2f;

        mCircleRect = new RectF(
                centerX-radii,
                centerY-radii,
                centerX+radii,
                centerY+radii);

        float textRadii = 12.5f*m8dp;

        mTextRect = new RectF(
                centerX-textRadii,
                centerY-textRadii,
                centerX+textRadii,
                centerY+textRadii);

        // mTextRect now exists, so each label recomputes its arc path.
        for(CurvedTextSpec t : mCurvedTextSpecs){
            t.setRadius(textRadii);
        }

        mMarkerRadius = 16*m8dp;
        mCogCenterRadius = 12.5f*m8dp;
        mCenterX = centerX;
        mCenterY = centerY;
        mWidth = w;
        mHeight = h;

        preCacheBackground();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Null until the first size change has built the cache.
        if (mCachedBackground!=null) {
            canvas.drawBitmap(mCachedBackground, 0, 0, null);
        }
        drawPointer(canvas, mCadence);

    }

    private void drawTextMarker(Canvas canvas, String text, float theta, float r, boolean inv){
        mMarkerTextPaint.getTextBounds(text, 0, text.length(), mTempBound);
        float w = mTempBound.width();
        float h =  mTempBound.height();

        float x = mCenterX + cos(theta)*r;
        float y = mCenterY + sin(theta)*r;

        if (!inv){
            x -= w;
        }

        canvas.drawText(text, x, y, mMarkerTextPaint);


    }

    /**
     * One stroked arc segment with its own paint; round caps let the 2.5-degree segments show as
     * dots.
     */
    private class LineSpec {
        Paint paint;
        float startAngle;
        float totalAngle;

        LineSpec(float m8dp, float startAngle, float totalAngle, int colorResource) {
            this.startAngle = startAngle;
            this.totalAngle = totalAngle;

            this.paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(getResources().getColor(colorResource));
            paint.setStrokeWidth(9*m8dp/8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);
        }

        /**
         * factor is the weight of the first color, so 0.89 gives 89 percent MoovMain and 11
         * percent of the second color.
         */
        LineSpec(float m8dp, float startAngle, float totalAngle, int colorResource1, int colorResource2, float factor) {
            this.startAngle = startAngle;
            this.totalAngle = totalAngle;

            this.paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(mixColor(getResources().getColor(colorResource1), getResources().getColor(colorResource2), factor));
            paint.setStrokeWidth(9*m8dp/8);
            paint.setStrokeCap(Paint.Cap.ROUND);
            paint.setAntiAlias(true);

        }
    }

    /**
     * A label laid along an arc of the text circle and centred on centerAngle.
     */
    private class CurvedTextSpec{
        String text;
        float centerAngle;
        Rect bounds;
        Path arc;
        float startAngle;
        float totalAngle;
        float radius;


        CurvedTextSpec(String text, float centerAngle, float radius){
            this.centerAngle = centerAngle;
            this.text = text;
            this.arc =  new Path();
            this.bounds = new Rect();
            mTextPaint.getTextBounds(text,0,text.length(),bounds);


            setRadius(radius);

        }

        void setRadius(float radius){
            this.radius = radius;
            float chordLength = bounds.width();
            // Arc angle in radians is arc length divided by radius, converted to degrees; text 100
            // px wide at radius 100 px spans about 57.3 degrees and starts 28.6 degrees before the
            // centre.
            totalAngle = (float) (chordLength/radius/Math.PI*180);
            startAngle = centerAngle - totalAngle/2;
            // During construction mTextRect is still null, so the path stays empty until
            // onSizeChanged.
            if (mTextRect!=null){
                arc.reset();
                arc.addArc(mTextRect, startAngle, totalAngle);
            }
        }
    }

    /**
     * Cadence maps piecewise-linearly to degrees from the top, negative to the left, clamped to
     * -135 below 30 and 126 at 140 or more. For example, 92.5 gives (92.5-85)/15*48-24 = 0,
     * straight up.
     */
    private void drawPointer(Canvas canvas,float cadence){

        float cadenceDegree;
        if (cadence<30){
            cadenceDegree = -135;
        } else if (cadence < 60){
            cadenceDegree = mapRange(cadence, 30, 60, -126,-114);
        } else if (cadence < 85){
            cadenceDegree = mapRange(cadence, 60f, 85f, -114f, -24f);
        } else if (cadence < 100){
            cadenceDegree = mapRange(cadence, 85, 100, -24, 24);
        } else if (cadence < 120){
            cadenceDegree = mapRange(cadence, 100, 120, 24, 114);
        } else if (cadence < 140){
            cadenceDegree = mapRange(cadence, 120, 140, 114, 126);
        } else {
            cadenceDegree = 126;
        }

        //anchor the pointer to the circle
        cadenceDegree+=270;
        // The preceding 270-degree shift turns top-relative degrees into canvas angles that line
        // up with the markers: 60 maps to 156 beside its marker at 154, 85 maps to 246, 100 to
        // 294, and 120 to 384 beside its marker at 386.
        float firstPointX = mCenterX + cos(cadenceDegree)*mPointerRadius;
        float firstPointY = mCenterY + sin(cadenceDegree)*mPointerRadius;

        // The two base corners lie 5 degrees to either side and 2.5*m8dp farther out, so the
        // outlined triangle points inward with its tip at mPointerRadius.
        float sideDegree = cadenceDegree + 5;
        float distanceFromRadius = 2.5f * m8dp;

        float secondPointX = mCenterX + cos(sideDegree)*(mPointerRadius + distanceFromRadius);
        float secondPointY = mCenterY + sin(sideDegree)*(mPointerRadius + distanceFromRadius);

        sideDegree = cadenceDegree - 5;

        float thirdPointX = mCenterX + cos(sideDegree)*(mPointerRadius + distanceFromRadius);
        float thirdPointY = mCenterY + sin(sideDegree)*(mPointerRadius + distanceFromRadius);

        mPointerPath.reset();
        mPointerPath.moveTo(firstPointX, firstPointY);
        mPointerPath.lineTo(secondPointX, secondPointY);
        mPointerPath.lineTo(thirdPointX, thirdPointY);
        mPointerPath.close();
        canvas.drawPath(mPointerPath, mPointerPaint);

    }


    /**
     * Linear interpolation without clamping; the cadence bounds must differ, or the division
     * yields an infinite or NaN result.
     */
    private float mapRange(float cadence, float cadenceLowerBound, float cadenceUpperBound, float degreeLowerBound, float degreeUpperBound){
        return ( cadence - cadenceLowerBound)/(cadenceUpperBound-cadenceLowerBound)*(degreeUpperBound-degreeLowerBound)+degreeLowerBound;

    }

    /**
     * Converts degrees to radians, since the angles here are in degrees.
     */
    private float cos(float degree) {
        return (float) Math.cos(degree/180*Math.PI);
    }

    private float sin(float degree) {
        return (float) Math.sin(degree/180*Math.PI);
    }
    /**
     * Per-channel weighted average, truncated by the int cast; alpha is dropped because Color.rgb
     * returns an opaque color. For example, ratio 0.47 with white gives red = 0.47*r1 + 0.53*255.
     */
    private int mixColor(int color1, int color2, float ratio){
        float opRatio = 1 - ratio;
        int r = (int) (Color.red(color1)*ratio + Color.red(color2)*opRatio);
        int g = (int) (Color.green(color1) * ratio + Color.green(color2) * opRatio);
        int b = (int) (Color.blue(color1) * ratio + Color.blue(color2) * opRatio);
        return Color.rgb(r,g,b);
    }
}
