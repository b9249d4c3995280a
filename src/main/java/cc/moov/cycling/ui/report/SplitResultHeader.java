/*
 * Column header for the split results report, with labels for the distance unit, power and
 * cadence. It inflates its layout into itself and binds those labels, then lets callers set the
 * unit text or drop the power column. Every constructor goes through init, so the bound fields and
 * the one-dp size are ready before any public method runs.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cc.moov.cycling.R;

public class SplitResultHeader extends RelativeLayout {


    /**
     * Pixel size of one dp, read from a dimension resource in init and used to scale margins.
     */
    private float mOneDp;
    @InjectView(R.id.distance_unit_header)
    TextView mDistanceUnitHeader;
    @InjectView(R.id.power_header)
    TextView mPowerHeader;
    @InjectView(R.id.cadence_header)
    TextView mCadenceHeader;

    public SplitResultHeader(Context context) {
        super(context);

        init(context, null);
    }


    public SplitResultHeader(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context, attrs);
    }

    public SplitResultHeader(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context, attrs);
    }


    private void init(Context context, AttributeSet set) {
        // Inflating with this as root attaches the layout's children directly to the header, and
        // the returned root is the header itself, so injection finds the labels by id.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_report_split_result_header, this);
        ButterKnife.inject(this, view);
        mOneDp = getResources().getDimension(R.dimen.dp_1);

    }

    public void setDistanceUnit(String unit) {
        mDistanceUnitHeader.setText(unit);
    }

    /**
     * Hides the power label with GONE so it takes no space, then gives the cadence label a 16 dp
     * end margin, e.g. 32 px when one dp is 2 px. The cast requires the cadence label's parent to
     * be a RelativeLayout.
     */
    public void hidePower() {
        mPowerHeader.setVisibility(GONE);
        RelativeLayout.LayoutParams param = (LayoutParams) mCadenceHeader.getLayoutParams();
        param.setMarginEnd((int) (16 * mOneDp));
        mCadenceHeader.setLayoutParams(param);
    }
}
