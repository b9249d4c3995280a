/*
 * Provides static helpers for split markers and speed colors on a map. init must run before the
 * other calls: it reads the dp size, builds the shared paints, marker path and scratch rectangle,
 * and splits the three speed colors into RGB channels. colorForSpeed blends those channels
 * piecewise-linearly between low, medium and high thresholds. markerIcon and markerIconForEnd draw
 * a labelled pointer box or a small dot into new bitmaps, reusing the static paint objects.
 */
package cc.moov.cycling.ui.report;

import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.ApplicationContextReference;

import uk.co.chrisjenx.calligraphy.TypefaceUtils;

public class SplitMapHelper
{
	/**
	 * Stays zero until init runs, so every marker size depends on init having been called first.
	 */
	private static float s1dp;
	
	private static Paint sSelectedBackgroundPaint;
	private static Paint sNonSelectedBackgroundPaint;
	private static Paint sTextPaint;
	private static Path sMarkerPath;
	private static Rect sRect;
	
	/**
	 * RGB channels of the low, medium and high speed colors, cached by initializeColors for
	 * interpolation.
	 */
	private static int low_r;
	private static int low_g;
	private static int low_b;
	private static int med_r;
	private static int med_g;
	private static int med_b;
	private static int high_r;
	private static int high_g;
	private static int high_b;
	
	public static void init()
	{
		s1dp = ApplicationContextReference.getContext().getResources().getDimension(R.dimen.dp_1);
		initializePaints();
		initializeColors();
	}
	
	private static void initializeColors()
	{
		int lowColor = ApplicationContextReference.getContext().getResources().getColor(R.color.ReportSplitLowSpeed);
		int medColor = ApplicationContextReference.getContext().getResources().getColor(R.color.ReportSplitMedSpeed);
		int highColor = ApplicationContextReference.getContext().getResources().getColor(R.color.ReportSplitHighSpeed);
	
		low_r = Color.red(lowColor);
		low_g = Color.green(lowColor);
		low_b = Color.blue(lowColor);
		med_r = Color.red(medColor);
		med_g = Color.green(medColor);
		med_b = Color.blue(medColor);
		high_r = Color.red(highColor);
		high_g = Color.green(highColor);
		high_b = Color.blue(highColor);
	}
	
	public static int colorForSpeed(float speed, float low, float med, float high)
	{
		int r;
		int g;
		int b;
		
		// Speeds at or below low, or at or above high, get the end color. Speeds in between blend
		// over [low, med) or [med, high). For example, with low 10, med 20 and speed 15, each
		// channel lands halfway between the low and med channels.
		if (speed <= low)
		{
			r = low_r;
			g = low_g;
			b = low_b;
		}
		else if (speed >= high)
		{
			r = high_r;
			g = high_g;
			b = high_b;
		}
		else if (speed < med) 
		{
			r = linear_interpolate(low, med, low_r, med_r, speed);
			g = linear_interpolate(low, med, low_g, med_g, speed);
			b = linear_interpolate(low, med, low_b, med_b, speed);
		}
		else
		{
			r = linear_interpolate(med, high, med_r, high_r, speed);
			g = linear_interpolate(med, high, med_g, high_g, speed);
			b = linear_interpolate(med, high, med_b, high_b, speed);
		}
		
		return Color.argb(255, r, g, b);
	}
	
	private static int linear_interpolate(float x1, float x2, int y1, int y2, float x)
	{
		// The int cast truncates, so x1 10, x2 20, y1 0, y2 255 and x 15 give 127.5, which becomes
		// 127. The branches in colorForSpeed only call this with x2 greater than x1, so the
		// divisor is never zero there.
		return (int) (y1 + ((x - x1) / (x2 - x1)) * (y2 - y1));
	}
	
	public static Bitmap markerIcon(String text, boolean selected)
	{
		float markerWidth = 16 * s1dp;
		float markerHeight = 14 * s1dp;
		float boxHeight = 12 * s1dp;
		
		Bitmap newBitmap = Bitmap.createBitmap((int) markerWidth, (int) markerHeight, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newBitmap);
		
		// Paints and the path are created only when null, so after init this call just returns.
		initializePaints();
		
		c.drawPath(sMarkerPath, selected ? sSelectedBackgroundPaint : sNonSelectedBackgroundPaint);
		
		// The text is centered horizontally in the 16dp width. The baseline y is (boxHeight - text
		// height) / 2 + 7dp. For example, with 1dp = 2px and a 16px-tall text, that is 4 + 14 =
		// 18px.
		sTextPaint.getTextBounds(text, 0, text.length(), sRect);
		c.drawText(text, (markerWidth - sRect.width()) / 2.f, (boxHeight - sRect.height()) / 2.f + 7 * s1dp, sTextPaint);
		
		return newBitmap;
	}
	
	public static Bitmap markerIconForEnd(boolean selected)
	{
		// A 6dp square bitmap, filled by a circle of radius 3dp centered in it.
		float size = 6 * s1dp;
		
		Bitmap newBitmap = Bitmap.createBitmap((int) size, (int) size, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(newBitmap);
		
		initializePaints();
		
		c.drawCircle(size / 2.f, size / 2.f, size / 2.f, selected ? sSelectedBackgroundPaint : sNonSelectedBackgroundPaint);
		
		return newBitmap;
	}
	
	private static void initializePaints()
	{
		float markerWidth = 16 * s1dp;
		float markerHeight = 14 * s1dp;
		float boxHeight = 12 * s1dp;
		
		if (sNonSelectedBackgroundPaint == null)
		{
			sNonSelectedBackgroundPaint = new Paint();
			sNonSelectedBackgroundPaint.setStyle(Paint.Style.FILL);
			sNonSelectedBackgroundPaint.setColor(ApplicationContextReference.getContext().getResources().getColor(R.color.MoovBlack));
		}
		
		if (sSelectedBackgroundPaint == null)
		{
			sSelectedBackgroundPaint = new Paint();
			sSelectedBackgroundPaint.setStyle(Paint.Style.FILL);
			sSelectedBackgroundPaint.setColor(ApplicationContextReference.getContext().getResources().getColor(R.color.MoovMain));
		}
		
		if (sTextPaint == null)
		{
			// Reads the font path and text size from the Text_Caption style. Only the font path at
			// index 0 is used; the size is set to 12dp below.
			final TypedArray ta = ApplicationContextReference.getContext().obtainStyledAttributes(R.style.Text_Caption, new int[]{R.attr.fontPath, android.R.attr.textSize});			
			Typeface typeface = TypefaceUtils.load(ApplicationContextReference.getContext().getAssets(), ta.getString(0));
			
			sTextPaint = new Paint();
			sTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
			sTextPaint.setColor(ApplicationContextReference.getContext().getResources().getColor(R.color.MoovWhite));
			sTextPaint.setTextSize(12 * s1dp);
			sTextPaint.setTypeface(typeface);
		}
		
		if (sMarkerPath == null)
		{
			// Box with cut corners and a pointer at the bottom centre
			sMarkerPath = new Path();
			sMarkerPath.moveTo(markerWidth / 2, markerHeight);
			// The pointer sides slope inward by markerHeight - boxHeight (2dp), so the pointer is 4dp wide at
			// the box and 2dp tall.
			sMarkerPath.lineTo(markerWidth / 2 + markerHeight - boxHeight, boxHeight);
			// The outline runs round the box and cuts each corner diagonally by 1dp. It then
			// returns to the left side of the pointer.
			sMarkerPath.lineTo(markerWidth - 1 * s1dp, boxHeight);
			sMarkerPath.lineTo(markerWidth, boxHeight - 1 * s1dp);
			sMarkerPath.lineTo(markerWidth, 1 * s1dp);
			sMarkerPath.lineTo(markerWidth - 1 * s1dp, 0);
			sMarkerPath.lineTo(1 * s1dp, 0);
			sMarkerPath.lineTo(0, 1 * s1dp);
			sMarkerPath.lineTo(0, boxHeight - 1 * s1dp);
			sMarkerPath.lineTo(1 * s1dp, boxHeight);
			// Mirrors the pointer's right side at markerWidth / 2 - 2dp, so the pointer is
			// symmetric about the center.
			sMarkerPath.lineTo(markerWidth / 2 - markerHeight + boxHeight, boxHeight);
			sMarkerPath.close();
		}
		
		if (sRect == null)
		{
			sRect = new Rect();
		}
	}
}
