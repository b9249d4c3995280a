/*
 * Compound layout showing one detail graph with a title, minimum and maximum x-axis labels and a
 * page indicator. Each constructor inflates the cell layout into itself and has ButterKnife fill
 * the annotated fields, so getGraph and the setters work as soon as construction returns. The
 * setters only forward values to the child views.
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

public class DetailGraphCell extends RelativeLayout {

    /**
     * Assigned by the generated DetailGraphCell$$ViewInjector; package-private so that class can
     * set them directly.
     */
    @InjectView(R.id.x_min) TextView mMinXLabel;
    @InjectView(R.id.x_max) TextView mMaxXLabel;
    @InjectView(R.id.title) TextView mTitle;
    @InjectView(R.id.detail_graph) DetailGraph mDetailGraph;
    @InjectView(R.id.page_indicator) DetailGraphPageIndicator mPageIndicator;

    public DetailGraphCell(Context context) {
        super(context);
        init(context, null);
    }

    public DetailGraphCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public DetailGraphCell(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as the root attaches the layout's views as children of the cell, and
        // inject must follow so the ids can be found among them.
        View v = LayoutInflater.from(getContext()).inflate(R.layout.view_report_detail_graph_cell, this);
        ButterKnife.inject(this, v);
    }

    public DetailGraph getGraph() {
        return mDetailGraph;
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setMinX(String minX) {
        mMinXLabel.setText(minX);
    }

    public void setMaxX(String maxX) {
        mMaxXLabel.setText(maxX);
    }

    /**
     * The indicator ignores a value equal to its current one and redraws only on a change.
     */
    public void setTotalPages(int totalPages) {
        mPageIndicator.setTotalPages(totalPages);
    }

    public void setCurPage(int curPage) {
        mPageIndicator.setCurPage(curPage);
    }
}
