/*
 * Shows a level number inside a circle with a text label, inflating one of four layouts chosen by
 * size and coloring the circle and the texts by active state. The size must be known before
 * inflation: it comes from the size constructor or the size XML attribute, and it also picks the
 * default colors. init reads attributes, inflates, finds the three child views, then calls
 * updateUi. Every color and state setter calls updateUi again, while setLevel only rewrites the
 * number.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

public class LevelBlockView extends RelativeLayout {

    /**
     * Size codes matching the size XML attribute; getLayout and the default color getters switch
     * on them and throw a RuntimeException for any other value.
     */
    public final int MINI = 0;
    public final int SMALL = 1;
    public final int STANDARD = 2;
    public final int JUMBO = 3;

    private TextView mLevelNumberView;
    private TextView mLevelStringLabelView;
    private View mCircleView;

    private int mLevel;
    private boolean mIsActive;
    private int mActiveBackgroundColor;
    private int mInactiveBackgroundColor;
    private int mActiveTextColor;
    private int mInactiveTextColor;
    private int mSize;

    public LevelBlockView(Context context) {
        super(context);
        init(null, 0);
    }

    /**
     * mSize is assigned before init so that getLayout inflates the requested size; no colors are
     * read on this path.
     */
    public LevelBlockView(Context context, int size) {
        super(context);
        mSize = size;
        init(null, 0);
    }

    public LevelBlockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs, 0);
    }

    public LevelBlockView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs, defStyle);
    }

    protected void init(AttributeSet attrs, int defStyle) {

        // Without attributes, fields keep their Java defaults: level 0, inactive, size 0 (MINI
        // unless the size constructor set it), and every color 0, which is transparent until a
        // setter assigns one.
        if (attrs != null) {
            TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.LevelBlockView);

            mLevel = ta.getInteger(R.styleable.LevelBlockView_level, 0);
            mIsActive = ta.getBoolean(R.styleable.LevelBlockView_is_active, true);
            // mSize is read before the color lines because each default color getter switches on
            // it. Those defaults are evaluated even when the attribute is present, so a size
            // outside 0 to 3 throws here in any case.
            mSize = ta.getInteger(R.styleable.LevelBlockView_size, STANDARD);
            mActiveBackgroundColor = ta.getColor(R.styleable.LevelBlockView_active_background_color, getDefaultActiveBackgroundColor());
            mInactiveBackgroundColor = ta.getColor(R.styleable.LevelBlockView_inactive_background_color, getDefaultInactiveBackgroundColor());
            mActiveTextColor = ta.getColor(R.styleable.LevelBlockView_active_text_color, getDefaultActiveTextColor());
            mInactiveTextColor = ta.getColor(R.styleable.LevelBlockView_inactive_text_color, getDefaultInactiveTextColor());

            ta.recycle();
        }

        // Inflating with this as root attaches the layout as children, so the lookups below search
        // the block itself. Each size layout must contain level_number, circle and level_string,
        // because updateUi uses them without null checks.
        final View v = LayoutInflater.from(getContext()).inflate(getLayout(), this);
        mLevelNumberView = ButterKnife.findById(v, R.id.level_number);
        mCircleView = ButterKnife.findById(v, R.id.circle);
        mLevelStringLabelView = ButterKnife.findById(v, R.id.level_string);

        updateUi();
    }

    protected void updateUi() {

        // Level 0 stands for no level and shows a dash.
        mLevelNumberView.setText(mLevel != 0 ? String.valueOf(mLevel) : "—"); // em dash

        // The color filter tints the circle's background drawable; the two branches differ only in
        // which color set they apply.
        if (!mIsActive) {
            //noinspection deprecation
            mCircleView.getBackground().setColorFilter(mInactiveBackgroundColor, PorterDuff.Mode.SRC);
            mLevelNumberView.setTextColor(mInactiveTextColor);
            mLevelStringLabelView.setTextColor(mInactiveTextColor);

        } else {
            //noinspection deprecation
            mCircleView.getBackground().setColorFilter(mActiveBackgroundColor, PorterDuff.Mode.SRC);
            mLevelNumberView.setTextColor(mActiveTextColor);
            mLevelStringLabelView.setTextColor(mActiveTextColor);
        }
    }

    public void setLevel(int level) {
        // Only the number text changes, since the colors do not depend on the level; an unchanged
        // level skips the work.
        if (mLevel != level) {
            mLevel = level;
            mLevelNumberView.setText(mLevel != 0 ? String.valueOf(mLevel) : "—"); // em dash
        }
    }

    public void setActive(boolean active) {
        if (mIsActive != active) {
            mIsActive = active;
            updateUi();
        }
    }

    /**
     * Each color setter stores its color and reapplies the current state through updateUi, even
     * when the state uses the other color set.
     */
    public void setInactiveBackgroundColor(int inactiveBackgroundColor) {
        mInactiveBackgroundColor = inactiveBackgroundColor;
        updateUi();
    }

    public void setActiveBackgroundColor(int activeBackgroundColor) {
        mActiveBackgroundColor = activeBackgroundColor;
        updateUi();
    }

    public void setInactiveTextColor(int inactiveTextColor) {
        mInactiveTextColor = inactiveTextColor;
        updateUi();
    }

    public void setActiveTextColor(int activeTextColor) {
        mActiveTextColor = activeTextColor;
        updateUi();
    }

    /**
     * Maps mSize to a layout, e.g. 3 (JUMBO) gives view_level_block_jumbo.
     */
    private int getLayout() {
        final int layoutRes;
        switch (mSize) {
            case MINI: layoutRes = R.layout.view_level_block_mini; break;
            case SMALL: layoutRes = R.layout.view_level_block_small; break;
            case STANDARD: layoutRes = R.layout.view_level_block_standard; break;
            case JUMBO: layoutRes = R.layout.view_level_block_jumbo; break;
            default: throw new RuntimeException("Size not supported, size number = " + mSize);
        }
        return layoutRes;
    }

    /**
     * MINI, SMALL and STANDARD share one scheme: a secondary circle with main text when active.
     * JUMBO swaps this to a main circle with secondary text, and when inactive both its circle and
     * its text use the main color.
     */
    private int getDefaultActiveBackgroundColor() {
        final int color;

        switch (mSize) {
            case MINI:
            case SMALL:
            case STANDARD:
                color = getResources().getColor(R.color.MoovSecondaryInverted); break;
            case JUMBO:
                color = getResources().getColor(R.color.MoovMainInverted); break;
            default: throw new RuntimeException("Size not supported, size = " + mSize);
        }

        return color;
    }

    private int getDefaultInactiveBackgroundColor() {
        final int color;

        switch (mSize) {
            case MINI:
            case SMALL:
            case STANDARD:
                color = getResources().getColor(R.color.MoovSecondaryInverted_27); break;
            case JUMBO:
                color = getResources().getColor(R.color.MoovMainInverted); break;
            default: throw new RuntimeException("Size not supported, size = " + mSize);
        }

        return color;
    }

    private int getDefaultActiveTextColor() {
        final int color;

        switch (mSize) {
            case MINI:
            case SMALL:
            case STANDARD:
                color = getResources().getColor(R.color.MoovMainInverted); break;
            case JUMBO:
                color = getResources().getColor(R.color.MoovSecondaryInverted); break;
            default: throw new RuntimeException("Size not supported, size = " + mSize);
        }

        return color;
    }

    private int getDefaultInactiveTextColor() {
        final int color;

        switch (mSize) {
            case MINI:
            case SMALL:
            case STANDARD:
                color = getResources().getColor(R.color.MoovWhite_87); break;
            case JUMBO:
                color = getResources().getColor(R.color.MoovMainInverted); break;
            default: throw new RuntimeException("Size not supported, size = " + mSize);
        }

        return color;
    }
}
