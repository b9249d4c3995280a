/*
 * One row of the split results report, showing a split's number or total distance, a speed bar
 * scaled between the slowest and fastest split, and speed, time, cadence and power labels. setData
 * fills the labels, measures the speed text and sizes the bar. onLayout and onSizeChanged size the
 * bar again once the children have positions. The bar width comes from the gap between the left
 * bar and the time label, so it is only meaningful after a layout pass.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.R;
import cc.moov.sharedlib.common.UnitHelper;

public class SplitResultRow extends RelativeLayout {

    @InjectView(R.id.mile)
    TextView mMile;
    @InjectView(R.id.left_bar)
    View mLeftBar;
    @InjectView(R.id.bar)
    View mBar;
    @InjectView(R.id.speed_left)
    TextView mSpeedLeft;
    @InjectView(R.id.unit_left)
    TextView mUnitLeft;
    @InjectView(R.id.speed_right)
    TextView mSpeedRight;
    @InjectView(R.id.unit_right)
    TextView mUnitRight;
    @InjectView(R.id.power)
    TextView mPower;
    @InjectView(R.id.cadence)
    TextView mCadence;
    @InjectView(R.id.time)
    TextView mTime;

    /**
     * Last split shown. It stays null until setData runs, which keeps the layout callbacks from
     * sizing the bar with no data.
     */
    private SplitStats mData;
    /**
     * Last usable bar span in pixels. recalculateBarWidth does nothing while the span stays equal
     * to it.
     */
    private float mOldMaxWidth;
    private float m1dp;
    /**
     * Pixel width of the speed number, its unit and 4 dp of spacing, set in setData. It decides
     * which side of the bar the speed label goes on.
     */
    private float mSpeedTextWidth;

    public SplitResultRow(Context context) {
        super(context);

        init(context, null);
    }


    public SplitResultRow(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public SplitResultRow(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet set) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_report_split_result_row, this);
        ButterKnife.inject(this, view);
        m1dp = getResources().getDimension(R.dimen.dp_1);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Height changes leave the bar span unchanged, so only a new width triggers a
        // recalculation.
        if (mData != null && oldW != w) {
            recalculateBarWidth(mData);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Child edges are only set after layout, so the bar is sized here from the current
        // positions of mTime and mLeftBar.
        if (mData != null) {
            recalculateBarWidth(mData);
        }
    }

    public void setData(SplitStats data) {
        mData = data;
        String unit = "";
        // Only the first row carries the short distance unit. Rows 2, 3 and so on show the bare
        // number.
        if (data.number == 1) {
            unit = UnitHelper.distanceUnitShort();
        }

        // The last row shows the running total distance with two decimals instead of its index.
        if (data.number == data.totalSplitCount) {
            mMile.setText(String.format("%.2f %s", UnitHelper.distanceNumberFromMeter(data.totalDistance), unit));
        } else {
            mMile.setText(String.format("%d %s", data.number, unit));
        }

        String speedText = String.format("%.1f", UnitHelper.speedNumberFromMeterPerSecond(data.speed));
        String unitText = UnitHelper.speedUnit();

        mSpeedLeft.setText(speedText);
        mSpeedRight.setText(speedText);
        mUnitLeft.setText(unitText);
        mUnitRight.setText(unitText);

        // For example, at 2 px per dp the 4 dp give 8 px, and with text bounds of 40 px for the
        // number and 30 px for the unit the result is 78 px.
        Rect rect = new Rect();
        float width = 4 * m1dp;
        mSpeedLeft.getPaint().getTextBounds(speedText, 0, speedText.length(), rect);
        width += rect.width();
        mUnitLeft.getPaint().getTextBounds(unitText, 0, unitText.length(), rect);
        width += rect.width();
        mSpeedTextWidth = width;

        recalculateBarWidth(data);

        mTime.setText(UnitHelper.timeFromSeconds(data.time));
        // The cast applies before the division, so a cadence of 171.6 becomes 171 and then 85 by
        // integer division.
        mCadence.setText(String.format("%d", (int) data.cadence / 2));
        // %3.0f rounds power to a whole number padded to at least three characters, e.g. 95.6
        // becomes " 96".
        mPower.setText(String.format("%3.0f", data.power));
    }

    public void recalculateBarWidth(SplitStats data) {
        // Fraction of the way from the slowest to the fastest split, e.g. 8 m/s among speeds of 5
        // to 11 gives 0.5. If every split has the same speed this is 0/0, NaN, and the int cast
        // below yields a zero-width bar.
        float ratio = (data.speed - data.minSpeed) / (data.maxSpeed - data.minSpeed);
        // Span available to the bar is the space between the left bar's right edge and the time
        // label's left edge, less 8 dp, using the edges from the last layout.
        float width = mTime.getLeft() - mLeftBar.getRight() - 8 * m1dp;
        if (width != mOldMaxWidth) {
            mOldMaxWidth = width;
            float barWidth = width * ratio;
            LayoutParams param = (LayoutParams) mBar.getLayoutParams();
            param.width = (int) barWidth;

            mBar.setLayoutParams(param);
            // The left copy of the speed label is shown only when the bar exceeds the text width
            // by more than 12 dp, otherwise the right copy is shown. At 2 px per dp, a 120 px bar
            // and 78 px text leave 42 px, more than 24, so the left copy appears.
            if (barWidth - mSpeedTextWidth > 12 * m1dp) {
                mSpeedLeft.setVisibility(VISIBLE);
                mUnitLeft.setVisibility(VISIBLE);
                mSpeedRight.setVisibility(GONE);
                mUnitRight.setVisibility(GONE);
            } else {
                mSpeedLeft.setVisibility(GONE);
                mUnitLeft.setVisibility(GONE);
                mSpeedRight.setVisibility(VISIBLE);
                mUnitRight.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Hides power with GONE and gives cadence an 8 dp end margin. The cast needs cadence's parent
     * to be a RelativeLayout.
     */
    public void hidePower() {
        mPower.setVisibility(GONE);
        LayoutParams param = (LayoutParams) mCadence.getLayoutParams();
        param.setMarginEnd((int) (8 * m1dp));
        mCadence.setLayoutParams(param);
    }
}
