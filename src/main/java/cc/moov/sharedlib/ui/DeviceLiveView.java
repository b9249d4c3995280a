/*
 * Renders a live sensor display: a breathing filled disc, a rotating ring of 64 tick marks, four
 * radial spikes that lengthen with acceleration, and four short arcs that grow with rotation rate.
 * A handler registered at construction receives sensor pipeline output. It keeps the latest
 * sample, updates the rotation and breathing state, then invalidates. onDraw turns that state into
 * geometry and also advances two smoothing filters, so their response depends on how often frames
 * are drawn. Until a first sample arrives, only a plain disc is drawn.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.androidbridge.events.SensorPipelineOutputEvent;
import cc.moov.sharedlib.R;

public class DeviceLiveView extends View {

    private final int SPIKE_INDEX_COUNT = 4;
    private final int SPIKE_STROKE_WIDTH = 5;
    private final int GRID_STROKE_WIDTH = 2;
    private final int GRID_COUNT = 64;
    /**
     * Per-sample rotation step below which the device counts as still; the Schmitt trigger scales
     * it by 1.1 or 0.9.
     */
    private final float ROTATION_MOTION_SENSITIVITY = 0.0001f;

    private Paint mFillPaint;
    private Paint mStrokePaint;
    private Paint mGidStrokePaint;

    /**
     * Half the spike stroke width, subtracted from the spike and arc radii so their round caps
     * stay inside the outer radius.
     */
    private float safeBorderWidth;

    private SensorPipelineOutputEvent.Handler mHandler;

    /**
     * Phase of the breathing sine; it advances only while the device has stayed still past
     * mBreathingNextCheckPoint.
     */
    private float mBreathingPhase;
    private long mBreathingNextCheckPoint;
    /**
     * True while the device is considered still; it raises the stillness threshold so that jitter
     * near the limit does not flip the state.
     */
    private boolean mSchmittTrigger;

    /**
     * Tick of the first sample drawn, which is the origin of the grow-in ramp; zero means not set
     * yet.
     */
    private long mStartTick;

    private float mInstantImact;
    private float mInstantRotation;

    /**
     * Smoothing states updated once per onDraw: each becomes 0.8 times its previous value plus the
     * current factor, so a constant factor f settles at 5f.
     */
    private float mImpactIir;
    private float mRotationIir;
    /**
     * Running sum of gyro z times step time, used as the angle offset of the tick ring; it is
     * never wrapped.
     */
    private float mRotationMotion;

    private SensorPipelineOutputEvent.Parameter lastParameter;

    public DeviceLiveView(Context context) {
        super(context);
        init(null, 0);
    }

    public DeviceLiveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public DeviceLiveView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    private void init(AttributeSet attrs, int defStyle) {
        final float scale = getResources().getDisplayMetrics().density;

        mFillPaint = new Paint();
        mFillPaint.setColor(getResources().getColor(R.color.MoovSecondary));
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setAntiAlias(true);

        mStrokePaint = new Paint();
        mStrokePaint.setColor(getResources().getColor(R.color.MoovSecondary));
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setStrokeWidth(SPIKE_STROKE_WIDTH * scale);
        mStrokePaint.setAntiAlias(true);
        mStrokePaint.setStrokeCap(Paint.Cap.ROUND);

        mGidStrokePaint = new Paint();
        mGidStrokePaint.setColor(getResources().getColor(R.color.MoovSecondary));
        mGidStrokePaint.setStyle(Paint.Style.STROKE);
        mGidStrokePaint.setStrokeWidth(GRID_STROKE_WIDTH * scale);
        mGidStrokePaint.setStrokeCap(Paint.Cap.ROUND);
        mGidStrokePaint.setAntiAlias(true);

        safeBorderWidth = SPIKE_STROKE_WIDTH * scale * 0.5f;

        mHandler = new SensorPipelineOutputEvent.Handler() {
            @Override
            public void onEvent(SensorPipelineOutputEvent.Parameter event) {
                // Samples are ignored while the view is not visible, so its state freezes then.
                if (getVisibility() == VISIBLE) {
                    lastParameter = event;

                    // Magnitudes of the raw acceleration and gyro vectors, which onDraw uses to
                    // size the spikes and arcs.
                    mInstantImact = (float) Math.sqrt(event.raw_acc_x * event.raw_acc_x + event.raw_acc_y * event.raw_acc_y + event.raw_acc_z * event.raw_acc_z);
                    mInstantRotation = (float) Math.sqrt(event.raw_gyro_x * event.raw_gyro_x + event.raw_gyro_y * event.raw_gyro_y + event.raw_gyro_z * event.raw_gyro_z);

                    float relative_rotation_motion = event.raw_gyro_z * event.step_time;
                    mRotationMotion += relative_rotation_motion;

                    // The threshold is 1.1e-4 when already still and 0.9e-4 otherwise. For
                    // example, a step of 1.0e-4 keeps a still state but does not enter one from
                    // moving.
                    if (Math.abs(relative_rotation_motion) < (1.f + (mSchmittTrigger ? 0.1f : -0.1f)) * ROTATION_MOTION_SENSITIVITY) {
                        // Slowly moving
                        if (!mSchmittTrigger) {
                            mSchmittTrigger = true;
                        }

                        // Breathing phase grows by twice the step time per sample, but only once
                        // the tick has passed the checkpoint set by the last movement.
                        if (mBreathingNextCheckPoint < event.microsecond_tick) {
                            mBreathingPhase += 2.0f * event.step_time;
                        }
                    } else {
                        // Changed
                        mSchmittTrigger = false;
                        // Any movement pushes the start of breathing to 1,000,000 ticks after this
                        // sample.
                        mBreathingNextCheckPoint = event.microsecond_tick + 1000000;
                    }

                    invalidate();
                }
            }
        };
        // The handler is registered statically for the view's lifetime and removed only in
        // finalize.
        SensorPipelineOutputEvent.registerHandler(mHandler);

    }

    protected void finalize() {
        SensorPipelineOutputEvent.unregisterHandler(mHandler);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int width = getWidth();
        int height = getHeight();

        int centerX = (int) (width * 0.5f);
        int centerY = (int) (height * 0.5f);

        // No sample yet, so draw a plain disc. Math.min(width, height) / 2 is integer division: a
        // 201 x 300 view gives 100 * 0.9 - 2 = 88.
        if (lastParameter == null) {
            float live_ratio = 0.9f;
            float radius = Math.min(width, height) / 2 * live_ratio - 2;
            float phase = (float) (System.currentTimeMillis() * Math.PI / 10000);
            canvas.drawCircle(centerX, centerY, radius, mFillPaint);
        } else {
            // The first drawn sample fixes the ramp origin.
            if (mStartTick == 0) {
                mStartTick = lastParameter.microsecond_tick;
            }

            // Grow-in scale is elapsed ticks over 1,300,000, clamped to 0.75..1. It holds at 0.75
            // for the first 975,000 ticks and reaches 1 at 1,300,000; for example, 1,040,000 ticks
            // gives 0.8.
            float broadRatio = Math.max(0.75f, Math.min(1f, (lastParameter.microsecond_tick - mStartTick) / 1300000f));

            // live_ratio swings between -0.1 and 0.1, so the fill radius varies from 0.79 to 0.83
            // of radius.
            float live_ratio = (float) (0.1f * Math.sin((mBreathingPhase)));
            float radius;
            // Example: a 200 x 300 view with broadRatio 1 gives 200 / 2 * 0.9 - 2 = 88 px.
            radius = Math.min(width, height) * broadRatio / 2 * 0.9f - 2;

            // Fill
            canvas.drawCircle(centerX, centerY, (0.81f + 0.2f * live_ratio) * radius, mFillPaint);

            // Gid
            RectF rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
            float rad;
            // 64 ticks run from 0.9 to 1.0 of the radius, spaced every 2π/64 and turned by the
            // accumulated rotation.
            for (int gridIndex = 0; gridIndex < GRID_COUNT; gridIndex++) {
                rad = (float) (gridIndex * 2 * Math.PI / GRID_COUNT) + mRotationMotion;
                float radRatio = 0.9f;
                float start_radius = radius * radRatio;
                float end_radius = radius;
                canvas.drawLine(
                        centerX + (start_radius * (float) Math.cos(rad)),
                        centerY + (start_radius * (float) Math.sin(rad)),
                        centerX + (end_radius * (float) Math.cos(rad)),
                        centerY + (end_radius * (float) Math.sin(rad)),
                        mGidStrokePaint);
            }

            // Spikes on safe border
            float impact_factor;

            final float impact_sensitiveness = 0.2f;
            final float impact_hardness = 2f;
            // Impact factor is 2 ln(0.2 |acc| + 1) - 0.4, floored at 0. |acc| = 1 gives about
            // -0.035, so 0; |acc| = 5 gives 2 ln 2 - 0.4 ≈ 0.99.
            float log_result = (float) Math.log(mInstantImact * impact_sensitiveness + 1);
            impact_factor = Math.max(0, impact_hardness * log_result - 0.4f);

            mImpactIir = 0.8f * mImpactIir + impact_factor;

            // Spikes sit at 0.75 of the radius at rest and reach the full radius once the filter
            // exceeds 0.25.
            float spike_factor = 0.75f + mImpactIir;
            spike_factor = Math.min(1.0f, spike_factor);

            // Each spike spans 85% to 100% of its inset radius, at 0°, 90°, 180° and 270°; angle 0
            // points right, and y grows downward.
            float start_radius = (radius * spike_factor - safeBorderWidth) * 0.85f;
            float end_radius = radius * spike_factor - safeBorderWidth;
            for (int index = 0; index < SPIKE_INDEX_COUNT; index++) {
                rad = (float) (index * 2 * Math.PI / SPIKE_INDEX_COUNT);
                canvas.drawLine(
                        centerX + (start_radius * (float) Math.cos(rad)),
                        centerY + (start_radius * (float) Math.sin(rad)),
                        centerX + (end_radius * (float) Math.cos(rad)),
                        centerY + (end_radius * (float) Math.sin(rad)),
                        mStrokePaint);
            }

            // Virtual ring

            final float rotation_sensitiveness = 0.05f;
            final float rotation_hardness = 2f;

            // Same curve as impact, but with sensitivity 0.05 on the gyro magnitude; |gyro| = 20
            // gives 2 ln 2 - 0.4 ≈ 0.99.
            log_result = (float) Math.log(mInstantRotation * rotation_sensitiveness + 1);
            impact_factor = Math.max(0, rotation_hardness * log_result - 0.4f);

            mRotationIir = 0.8f * mRotationIir + impact_factor;

            spike_factor = 0.75f + mRotationIir;
            spike_factor = Math.min(1.0f, spike_factor);

            // Arcs ride on the rotation-scaled radius, inset by half the stroke width.
            radius = radius * spike_factor - safeBorderWidth;
            rectF = new RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius);

            double start_angle;
            for (int index = 0; index < SPIKE_INDEX_COUNT; index++) {
                // Each arc spans 0.08π rad (14.4°), centred on a multiple of 90° and starting 7.2°
                // before it; the arcs stay fixed at these angles.
                start_angle = (float) (index * 2 * Math.PI / SPIKE_INDEX_COUNT) + mRotationMotion * 0f - 0.04f * Math.PI;
                canvas.drawArc(rectF, (float) Math.toDegrees(start_angle), (float) Math.toDegrees(0.08f * Math.PI), false, mStrokePaint);
            }
        }
    }
}
