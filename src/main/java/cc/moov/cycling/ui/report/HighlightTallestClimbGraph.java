/*
 * Draws a filled elevation profile. setData stores an array of points. onDraw maps distance across
 * the width and altitude up the height, relative to the first and last points, and fills the area
 * under the line.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;

public class HighlightTallestClimbGraph extends View
{
	private CyclingReportDataBuilder.DataPoint[] mDataPoints;
	private Path mPath;
	private Paint mPaint;
    
    public HighlightTallestClimbGraph(Context context)
    {
        super(context);
        init();
    }
    
    public HighlightTallestClimbGraph(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();   
    }

	public HighlightTallestClimbGraph(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}
	
	private void init()
	{
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.FILL);
		mPaint.setColor(getResources().getColor(R.color.MoovMain));
		mPaint.setAntiAlias(true);
		
		mPath = new Path();
	}
	
	public void setData(CyclingReportDataBuilder.DataPoint[] data)
	{
		mDataPoints = data;
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		super.onDraw(canvas);
		
		// Nothing is drawn until setData has supplied a non-null, non-empty array.
		if (mDataPoints != null && mDataPoints.length >= 1)
		{
			float height = getHeight();
			float width = getWidth();
			float startX = mDataPoints[0].distance;
			float startY = mDataPoints[0].altitude;
			float endX = mDataPoints[mDataPoints.length - 1].distance;
			float endY = mDataPoints[mDataPoints.length - 1].altitude;
			// Scaling uses the first and last points as the extremes. For example, with start
			// altitude 100, end altitude 200 and height 100px, a point at 150 lands at y = 50.
			float totalX = endX - startX;
			float totalY = endY - startY;
			
			mPath.reset();
			// The path starts and ends 10px outside the bottom corners, so the closing edge and
			// the fill's sides fall off-screen.
			mPath.moveTo(-10, height + 10);
			for (CyclingReportDataBuilder.DataPoint p : mDataPoints)
			{
				// For example, distances 0 to 1000 on a 500px-wide view put a point at distance
				// 250 at x = 125.
				float x = (p.distance - startX) / totalX * width;
				float y = height - (p.altitude - startY) / totalY * height;
				mPath.lineTo(x, y);
			}
			mPath.lineTo(width + 10, height + 10);
			mPath.close();
			
			canvas.drawPath(mPath, mPaint);
		}
	}
}
