/*
 * A TextView with centered text and two lines drawn over it across the full width: a 2 dp line at
 * the top and a 1 dp line at the bottom, both in the paint's default color.
 */
package cc.moov.sharedlib.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import cc.moov.sharedlib.R;

public class SectionHeaderView extends TextView {

    private Paint linePaint;
    private float topLineHeight;
    private float bottomLineHeight;

    public SectionHeaderView(Context context) {
        super(context);
        init();
    }

    public SectionHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SectionHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.STROKE);
        topLineHeight = getResources().getDimension(R.dimen.dp_2);
        bottomLineHeight = getResources().getDimension(R.dimen.dp_1);
        setGravity(Gravity.CENTER);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Strokes are centered on their y value. The 2 dp top line at y = 1 dp therefore spans 0
        // to 2 dp, and the 1 dp bottom line at height minus 0.5 dp spans the last dp, so both stay
        // inside the view.
        linePaint.setStrokeWidth(topLineHeight);
        canvas.drawLine(0, bottomLineHeight, getWidth(), bottomLineHeight, linePaint);

        linePaint.setStrokeWidth(bottomLineHeight);
        canvas.drawLine(0, getHeight() - (bottomLineHeight / 2), getWidth(), getHeight() - (bottomLineHeight / 2), linePaint);
    }


}
