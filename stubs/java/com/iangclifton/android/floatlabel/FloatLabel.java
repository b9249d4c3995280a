/*
 * Replacement for the FloatLabel library (com.iangclifton.android:floatlabel, which no registry
 * serves), written from its callers: a FrameLayout holding an EditText and a label, a TextView that
 * shows the hint above the text once text is entered. The children come from the layout named by
 * android:layout (found by the editTextId and labelId attributes, by default @id/edit_text and
 * @id/float_label) or, without one, are made here. android:hint, android:text,
 * android:textColorHint, android:inputType and android:imeOptions go to the EditText;
 * floatLabelColor colours the label.
 */
package com.iangclifton.android.floatlabel;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import cc.moov.cycling.R;

public class FloatLabel extends FrameLayout {
    private EditText mEditText;
    private TextView mLabel;

    public FloatLabel(Context context) {
        this(context, null);
    }

    public FloatLabel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatLabel(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.FloatLabel, defStyle, 0);
        int layout = a.getResourceId(R.styleable.FloatLabel_android_layout, 0);
        if (layout != 0) {
            LayoutInflater.from(context).inflate(layout, this, true);
            mEditText = (EditText) findViewById(a.getResourceId(R.styleable.FloatLabel_editTextId, R.id.edit_text));
            mLabel = (TextView) findViewById(a.getResourceId(R.styleable.FloatLabel_labelId, R.id.float_label));
        }
        if (mLabel == null) {
            mLabel = new TextView(context);
            addView(mLabel, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        }
        if (mEditText == null) {
            mEditText = new EditText(context);
            addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }

        CharSequence hint = a.getText(R.styleable.FloatLabel_android_hint);
        if (hint != null) {
            mEditText.setHint(hint);
        }
        mLabel.setText(mEditText.getHint());
        if (a.hasValue(R.styleable.FloatLabel_android_text)) {
            mEditText.setText(a.getText(R.styleable.FloatLabel_android_text));
        }
        if (a.hasValue(R.styleable.FloatLabel_android_textColorHint)) {
            mEditText.setHintTextColor(a.getColorStateList(R.styleable.FloatLabel_android_textColorHint));
        }
        if (a.hasValue(R.styleable.FloatLabel_android_inputType)) {
            mEditText.setInputType(a.getInt(R.styleable.FloatLabel_android_inputType, 0));
        }
        if (a.hasValue(R.styleable.FloatLabel_android_imeOptions)) {
            mEditText.setImeOptions(a.getInt(R.styleable.FloatLabel_android_imeOptions, 0));
        }
        if (a.hasValue(R.styleable.FloatLabel_floatLabelColor)) {
            mLabel.setTextColor(a.getColorStateList(R.styleable.FloatLabel_floatLabelColor));
        }
        a.recycle();

        showLabel(mEditText.getText());
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                showLabel(s);
            }
        });
    }

    public EditText getEditText() {
        return mEditText;
    }

    private void showLabel(CharSequence text) {
        mLabel.setVisibility(text.length() > 0 ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * Leaves room for the label above the EditText unless the height is fixed.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = getPaddingTop() + mLabel.getMeasuredHeight() + mEditText.getMeasuredHeight() + getPaddingBottom();
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            setMeasuredDimension(getMeasuredWidth(), Math.max(getMeasuredHeight(), height));
        }
    }
}
