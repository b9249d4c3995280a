/*
 * Draws a device status badge: a filled circle with a ring outline, plus a brief scale pulse. The
 * colors come from the connected and low-battery flags and from a DeviceColor set from outside.
 * Setters only store state, and onDraw turns it into paint colors on every draw. So setConnected
 * and setLowBattery show only at the next redraw, while setColor and setRadius invalidate the view
 * themselves. pulse runs a short grow-and-shrink animation and uses mAnimating to ignore calls
 * while one is running.
 */
package cc.moov.sharedlib.ui;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import cc.moov.ble.DeviceColor;
import cc.moov.sharedlib.R;

public class DeviceIconView extends View {
	/**
	 * Stroke width taken from the dp_2 dimension; the ring is drawn at mRadius minus half of it,
	 * so the centred stroke ends exactly at the fill's edge.
	 */
	private float mStrokeWidth;
	private Paint mStrokePaint;
	private Paint mFillPaint;
	private DeviceColor mColor;

	private boolean mConnected;
	private boolean mLowBattery;

	/**
	 * Outer fill radius in pixels, ten times the dp_1 dimension by default; it is drawn around the
	 * view centre whatever the view's size.
	 */
	private float mRadius;

	private int COLOR_STROKE_NORMAL;
	private int COLOR_STROKE_LOW_BATTERY;
	private int COLOR_STROKE_NOT_CONNECTED;

	private int COLOR_FILL_LOW_BATTERY;
	private int COLOR_FILL_NOT_CONNECTED;

	/**
	 * True from the start of a pulse until its animator set ends or is cancelled.
	 */
	private boolean mAnimating;

	public DeviceIconView(Context context) {
		super(context);
		init(null, 0);
	}

	public DeviceIconView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public DeviceIconView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		mStrokeWidth = getResources().getDimension(R.dimen.dp_2);
		mRadius = getResources().getDimension(R.dimen.dp_1) * 10;

		COLOR_STROKE_NORMAL = getResources().getColor(R.color.MoovBlack);
		COLOR_STROKE_LOW_BATTERY = getResources().getColor(R.color.MoovBlack_39);
		COLOR_STROKE_NOT_CONNECTED = getResources().getColor(R.color.MoovBlack_39);

		COLOR_FILL_LOW_BATTERY = getResources().getColor(R.color.MoovBlack_11);
		COLOR_FILL_NOT_CONNECTED = getResources().getColor(R.color.MoovBlack_11);

		mStrokePaint = new Paint();
		mStrokePaint.setColor(getResources().getColor(R.color.MoovBlack));
		mStrokePaint.setStrokeWidth(mStrokeWidth);
		mStrokePaint.setStyle(Paint.Style.STROKE);
		mStrokePaint.setAntiAlias(true);

		mFillPaint = new Paint();
		// Starting color only; onDraw overwrites the fill color on every draw.
		mFillPaint.setColor(DeviceColor.CYAN.toColor());
		mFillPaint.setStyle(Paint.Style.FILL);
	}

	public void setRadius(float radius) {
		mRadius = radius;
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Pick stroke and fill colors for the current state
		if (mConnected) {
			// Low battery counts only while connected; it dims the ring and swaps the device color
			// for the same pale fill used when disconnected.
			if (mLowBattery) {
				mStrokePaint.setColor(COLOR_STROKE_LOW_BATTERY);
				mFillPaint.setColor(COLOR_FILL_LOW_BATTERY);
			} else {
				mStrokePaint.setColor(COLOR_STROKE_NORMAL);
				// Only this branch reads mColor, so the device color shows solely when connected
				// with normal battery.
				mFillPaint.setColor(mColor.toColor());
			}
		} else {
			mStrokePaint.setColor(COLOR_STROKE_NOT_CONNECTED);
			mFillPaint.setColor(COLOR_FILL_NOT_CONNECTED);
		}

		// Both circles are centred in the view's current bounds.
		float width = getWidth();
		float height = getHeight();

		// Fill
		canvas.drawCircle(width / 2, height / 2, mRadius, mFillPaint);

		// Draw circle

		canvas.drawCircle(width / 2, height / 2, mRadius - mStrokeWidth / 2, mStrokePaint);
	}

	public DeviceColor getColor() {
		return mColor;
	}

	public void setColor(DeviceColor color) {
		mColor = color;
		invalidate();
	}

	public void pulse() {
		if (!mAnimating) {
			AnimatorSet animatorSet = new AnimatorSet();
			// Each axis scales from 1.0 to 1.3 and, with one REVERSE repeat, back to 1.0.
			// setDuration(100) on the set applies to each child, so a pulse lasts about 200 ms.
			ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(this, View.SCALE_X, 1.0f, 1.3f);
			scaleXAnimator.setRepeatMode(ObjectAnimator.REVERSE);
			scaleXAnimator.setRepeatCount(1);

			ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(this, View.SCALE_Y, 1.0f, 1.3f);
			scaleYAnimator.setRepeatMode(ObjectAnimator.REVERSE);
			scaleYAnimator.setRepeatCount(1);

			animatorSet.play(scaleXAnimator).with(scaleYAnimator);
			animatorSet.setDuration(100);
			animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());

			animatorSet.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animation) {

				}

				@Override
				public void onAnimationEnd(Animator animation) {
					mAnimating = false;
				}

				@Override
				public void onAnimationCancel(Animator animation) {
					mAnimating = false;
				}

				@Override
				public void onAnimationRepeat(Animator animation) {
				}
			});

			// Set before start so that a pulse call arriving during the animation is dropped.
			mAnimating = true;
			animatorSet.start();
		}
	}

	public void setConnected(boolean connected) {
		// Does not invalidate; callers must request a redraw after changing this, as
		// DeviceStatusFragment does.
		mConnected = connected;
	}

	public void setLowBattery(boolean lowBattery) {
		mLowBattery = lowBattery;
	}

}
