/*
 * Image button that swaps its image between two drawables, given as layout attributes, whenever
 * its enabled state is set.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageButton;

import cc.moov.sharedlib.R;

public class DisabledImageButton extends ImageButton {
	private Drawable enabledDrawable;
	private Drawable disabledDrawable;

	/**
	 * No attributes are read here, so both drawables stay null.
	 */
	public DisabledImageButton(Context context) {
		super(context);
	}

	public DisabledImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs);
	}

	public DisabledImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(attrs);
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);

		// The image follows every setEnabled call, even when the state is unchanged.
		if (enabled) {
			setImageDrawable(enabledDrawable);
		} else {
			setImageDrawable(disabledDrawable);
		}
	}

	private void init(AttributeSet attrs) {
		TypedArray attributes = getContext().obtainStyledAttributes(attrs, R.styleable.DisabledImageButton);

		enabledDrawable = attributes.getDrawable(R.styleable.DisabledImageButton_enabled);
		disabledDrawable = attributes.getDrawable(R.styleable.DisabledImageButton_disabled);

		// A TypedArray must be recycled once its values are read.
		attributes.recycle();
	}
}
