/*
 * Custom view that draws a stack of graph layers, each a DetailGraphSpec, onto one canvas.
 * drawLineGraph, drawFillGraph, addLegend and drawAverageLine each append one spec and request a
 * redraw, and onDraw then draws every spec in the order added, so later layers paint over earlier
 * ones. No method here removes a spec, so calling a draw method again adds a further layer rather
 * than replacing one.
 */
package cc.moov.cycling.ui.report;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import cc.moov.cycling.R;

import java.util.ArrayList;

public class DetailGraph extends View {

    /**
     * Size of one dp in pixels, read from the dp_1 dimension resource.
     */
    private float m1dp;

    /**
     * Created lazily by addGraphSpec and null until the first layer is added, which onDraw checks
     * before drawing.
     */
    private ArrayList<DetailGraphSpec> mGraphSpecs;

    public DetailGraph(Context context) {
        super(context);

        init();
    }

    public DetailGraph(Context context, AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public DetailGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }

    private void init() {
        m1dp = getResources().getDimension(R.dimen.dp_1);
    }


    public void drawLineGraph(DetailGraphSpec.GraphData data, int color) {
        addGraphSpec(new DetailGraphSpec.LineGraph(data, color));
        invalidate();
    }

    public void drawFillGraph(DetailGraphSpec.GraphData data, int color) {
        addGraphSpec(new DetailGraphSpec.FillGraph(data, color));
        invalidate();
    }

    public void addLegend(DetailGraphSpec.GraphData singleSeries, int fillColor, int bottomLegendColor, int lineColor, int oddLineColor) {
        addGraphSpec(new DetailGraphSpec.LegendGraph(singleSeries, fillColor, bottomLegendColor, lineColor, oddLineColor));
        invalidate();
    }

    public void drawAverageLine(DetailGraphSpec.GraphData validData, float average, int averageLineColor) {
        addGraphSpec(new DetailGraphSpec.AverageGraph(validData, average, averageLineColor));
        invalidate();
    }

    private void addGraphSpec(DetailGraphSpec spec) {
        if (mGraphSpecs == null) {
            mGraphSpecs = new ArrayList<DetailGraphSpec>();
        }

        mGraphSpecs.add(spec);
    }


    /**
     * No size-dependent state is kept; onDraw reads the current width and height and hands them to
     * each spec on every draw.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        if (mGraphSpecs != null) {
            for (DetailGraphSpec s : mGraphSpecs) {
                s.draw(canvas, width, height);
            }
        }
    }

}
