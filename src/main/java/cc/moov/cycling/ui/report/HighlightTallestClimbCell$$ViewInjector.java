/*
 * Binds the four views of a HighlightTallestClimbCell. Each is looked up by id as required and
 * cast into the matching field, and reset clears them. No click handlers or view lists are bound
 * for this cell.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

public class HighlightTallestClimbCell$$ViewInjector<T extends HighlightTallestClimbCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.graph, "field 'mGraph'");
    // castView casts to the field's type, so the graph id must name a HighlightTallestClimbGraph
    // in the layout; a view of another type fails here.
    target.mGraph = finder.castView(view, R.id.graph, "field 'mGraph'");
    view = finder.findRequiredView(source, R.id.elevation_gain, "field 'mElevationGain'");
    target.mElevationGain = finder.castView(view, R.id.elevation_gain, "field 'mElevationGain'");
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
    view = finder.findRequiredView(source, R.id.metric_list_view, "field 'mMetricListView'");
    target.mMetricListView = finder.castView(view, R.id.metric_list_view, "field 'mMetricListView'");
  }

  @Override public void reset(T target) {
    target.mGraph = null;
    target.mElevationGain = null;
    target.mUnit = null;
    target.mMetricListView = null;
  }
}
