/*
 * Compound view that inflates a two-TextView layout into itself and fills each line's text and
 * color from the TwoLinesButton XML attributes. The attribute-taking constructors call init, which
 * inflates the layout, reads the styled attributes, then applies them through prepareString.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;

public class TwoLinesButton extends RelativeLayout {

    private int color1;
    private int color2;
    private String line1;
    private String line2;
    TextView textView1;
    TextView textView2;

    public TwoLinesButton(Context context) {
        super(context);
    }

    public TwoLinesButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public TwoLinesButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_two_lines_button, this);

        textView1 = ButterKnife.findById(view, R.id.text1);
        textView2 = ButterKnife.findById(view, R.id.text2);

        if (attrs != null) {
            // Missing strings stay null and missing colors read as 0, which as an ARGB int is
            // fully transparent.
            TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.TwoLinesButton);
            line1 = a.getString(R.styleable.TwoLinesButton_line1);
            line2 = a.getString(R.styleable.TwoLinesButton_line2);
            color1 = a.getColor(R.styleable.TwoLinesButton_color1, 0);
            color2 = a.getColor(R.styleable.TwoLinesButton_color2, 0);
            // Returns the TypedArray to the framework; it must not be read after this.
            a.recycle();
        }

        // Runs even without attributes, leaving both lines empty with color 0.
        prepareString();
    }

    private void prepareString() {
        textView1.setText(line1);
        textView2.setText(line2);

        textView1.setTextColor(color1);
        textView2.setTextColor(color2);
    }
}
