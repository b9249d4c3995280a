/*
 * Wraps FloatLabel so that the edit text's background changes for focused, filled and empty
 * states, and the hint appears in a separate placeholder label. setup hooks the focus and text
 * listeners, applies the starting state and moves the hint into the label. onLayout then places
 * both views against the bottom padding edge, using FrameLayout-style horizontal gravity.
 */
package cc.moov.sharedlib.ui;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

import com.iangclifton.android.floatlabel.FloatLabel;

public class MoovFloatLabel extends FloatLabel {

    private static final int onFocusBackground = R.drawable.background_edit_text_focus;
    private static final int onFilledBackground = R.drawable.background_edit_text_filled;
    private static final int onEmptyBackground = R.drawable.background_edit_text_placeholder;

    TextView mPlaceholderLabel;

    public MoovFloatLabel(Context context) {
        super(context);
        setFocusable(true);
        setup();

        // With FOCUS_AFTER_DESCENDANTS the layout takes focus only when no child wants it, so the
        // edit text gets focus first.
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public MoovFloatLabel(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
        setup();

        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    public MoovFloatLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFocusable(true);
        setup();

        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
    }

    protected void setup() {
        ButterKnife.inject(this);
        // Later methods use mPlaceholderLabel without a null check, so placeholder_label must be
        // among this view's children.
        mPlaceholderLabel = (TextView) findViewById(R.id.placeholder_label);

        getEditText().setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                focusChangeHandler(hasFocus);
            }
        });

        getEditText().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) { }

            @Override
            public void afterTextChanged(Editable editable) {
                showOrHidePlaceholder(editable);
            }
        });

        // The listeners fire only on later changes, so the starting background and placeholder
        // visibility are applied here by hand.
        focusChangeHandler(false);
        showOrHidePlaceholder(getEditText().getEditableText());

        // the edit text's hint is shown by the placeholder label instead
        final CharSequence hint = getEditText().getHint();
        // The hint is read before it is cleared; reversing the order would leave the label empty.
        mPlaceholderLabel.setText(hint);
        getEditText().setHint("");
    }

    protected void focusChangeHandler(boolean isInFocus) {
        if (isInFocus) {
            // Setting a background can replace the padding with the drawable's own. Afterwards the
            // left, top and right padding are kept as they now stand and the bottom is forced to
            // 0, the same in both branches.
            getEditText().setBackground(getResources().getDrawable(onFocusBackground));

            final EditText editText = getEditText();
            editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), 0);

        } else {
            // When unfocused, the background shows whether the field holds text; an empty field
            // gets the placeholder background.
            if (getEditText().getEditableText().length() > 0) {
                getEditText().setBackground(getResources().getDrawable(onFilledBackground));
            } else {
                getEditText().setBackground(getResources().getDrawable(onEmptyBackground));
            }

            final EditText editText = getEditText();
            editText.setPadding(editText.getPaddingLeft(), editText.getPaddingTop(), editText.getPaddingRight(), 0);
        }
    }

    protected void showOrHidePlaceholder(Editable editable) {
        mPlaceholderLabel.setVisibility(editable.length() > 0 ? View.INVISIBLE : View.VISIBLE);
    }

    protected void updateBackground(int resouceId) {
        final EditText editText = getEditText();

        final int left = editText.getPaddingLeft();
        final int right = editText.getPaddingRight();
        final int top = editText.getPaddingTop();
        final int bottom = editText.getPaddingBottom();

        getEditText().setBackground(getResources().getDrawable(resouceId));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The parent's layout runs first and both children are then placed again here, so these
        // positions win.
        super.onLayout(changed, left, top, right, bottom);
        final int hintLabelMargin = 0;

        final int leftBound = getPaddingLeft();
        final int rightBound =
                (right - left) - getPaddingRight();
        final int bottomEdge =
                (bottom - top) - getPaddingBottom();

        // For a view 100 pixels tall with 8 pixels of bottom padding, bottomEdge is 92, so an edit
        // text measured 40 high spans 52 to 92.
        layoutChild(getEditText(),
                leftBound,
                bottomEdge - getEditText().getMeasuredHeight(),
                rightBound,
                bottomEdge);

        // Measuring with 0, 0 passes UNSPECIFIED for both sides, so the label takes the size its
        // text needs.
        mPlaceholderLabel.measure(0, 0);

        layoutChild(mPlaceholderLabel,
                hintLabelMargin + leftBound,
                bottomEdge - mPlaceholderLabel.getMeasuredHeight(),
                rightBound,
                bottomEdge);
    }

    /**
     * Places a child within the given bounds the way FrameLayout does horizontally, with its top
     * at t plus the top margin and vertical gravity ignored. GONE children are skipped, and each
     * child must carry FrameLayout.LayoutParams or the cast throws.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private void layoutChild(View child, int l, int t, int r, int b) {
        if (child.getVisibility() != GONE) {
            final FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) child.getLayoutParams();

            final int width = child.getMeasuredWidth();
            final int height = child.getMeasuredHeight();

            int childLeft;
            int childTop;

            childTop = t + lp.topMargin;
            int gravity = lp.gravity;
            if (gravity == FrameLayout.LayoutParams.UNSPECIFIED_GRAVITY) {
                gravity = Gravity.TOP | Gravity.START;
            }

            // Layout direction and Gravity.getAbsoluteGravity do not exist before API 17, so the
            // gravity is taken as it is there (start is left, as in left to right).
            final int absoluteGravity = (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) ? gravity : Gravity.getAbsoluteGravity(gravity, getLayoutDirection());

            switch (absoluteGravity & Gravity.HORIZONTAL_GRAVITY_MASK) {
                case Gravity.CENTER_HORIZONTAL:
                    // With l 0, r 300, width 100 and no margins, childLeft is 100.
                    childLeft = (r - l - width) / 2 + l + lp.leftMargin - lp.rightMargin;
                    break;
                case Gravity.RIGHT:
                    childLeft = r - width - lp.rightMargin;
                    break;
                case Gravity.LEFT:
                default:
                    childLeft = l + lp.leftMargin;
            }

            child.layout(childLeft, childTop, childLeft + width, childTop + height);
        }
    }
}
