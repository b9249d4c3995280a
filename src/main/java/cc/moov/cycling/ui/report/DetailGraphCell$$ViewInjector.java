/*
 * Binds the five child views of a DetailGraphCell, found by id in the given source, to the cell's
 * fields, and clears them in reset. findRequiredView makes a missing id fail with an error naming
 * the field, instead of leaving it null, and castView checks each view against the field's type.
 * The order of the five bindings does not matter, as each is independent.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class DetailGraphCell$$ViewInjector<T extends DetailGraphCell> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = (View) finder.findRequiredView(source, R.id.x_min, "field 'mMinXLabel'");
        target.mMinXLabel = (TextView) finder.castView(view, R.id.x_min, "field 'mMinXLabel'");
        view = (View) finder.findRequiredView(source, R.id.x_max, "field 'mMaxXLabel'");
        target.mMaxXLabel = (TextView) finder.castView(view, R.id.x_max, "field 'mMaxXLabel'");
        view = (View) finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = (TextView) finder.castView(view, R.id.title, "field 'mTitle'");
        view = (View) finder.findRequiredView(source, R.id.detail_graph, "field 'mDetailGraph'");
        target.mDetailGraph = (DetailGraph) finder.castView(view, R.id.detail_graph, "field 'mDetailGraph'");
        view = (View) finder.findRequiredView(source, R.id.page_indicator, "field 'mPageIndicator'");
        target.mPageIndicator = (DetailGraphPageIndicator) finder.castView(view, R.id.page_indicator, "field 'mPageIndicator'");
    }

    /**
     * Nulls every field that inject set, so the cell no longer holds references to those child
     * views.
     */
    @Override
    public void reset(T target) {
        target.mMinXLabel = null;
        target.mMaxXLabel = null;
        target.mTitle = null;
        target.mDetailGraph = null;
        target.mPageIndicator = null;
    }
}
