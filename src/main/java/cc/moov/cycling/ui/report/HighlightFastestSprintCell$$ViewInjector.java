/*
 * Binds the sprint cell's text views, metric list, meter and info text into its fields by id. It
 * also attaches a debounced click listener that calls infoButtonClicked, and gathers four content
 * views into mContents so they can be hidden or shown together. A missing view fails the lookup
 * with the quoted field or method name.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

public class HighlightFastestSprintCell$$ViewInjector<T extends HighlightFastestSprintCell> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.sprint_speed, "field 'mSprintSpeed'");
    target.mSprintSpeed = finder.castView(view, R.id.sprint_speed, "field 'mSprintSpeed'");
    view = finder.findRequiredView(source, R.id.unit, "field 'mUnit'");
    target.mUnit = finder.castView(view, R.id.unit, "field 'mUnit'");
    view = finder.findRequiredView(source, R.id.average_speed, "field 'mAverageSpeed'");
    target.mAverageSpeed = finder.castView(view, R.id.average_speed, "field 'mAverageSpeed'");
    view = finder.findRequiredView(source, R.id.metric_list_view, "field 'mMetricListView'");
    target.mMetricListView = finder.castView(view, R.id.metric_list_view, "field 'mMetricListView'");
    view = finder.findRequiredView(source, R.id.meter, "field 'mMeter'");
    target.mMeter = finder.castView(view, R.id.meter, "field 'mMeter'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    // The info button has no field; it is looked up only to receive the listener.
    view = finder.findRequiredView(source, R.id.info_button, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.infoButtonClicked();
      }
    });
    // average_speed, metric_list_view and meter are looked up a second time, so the same views sit
    // in both their own fields and this list. The sprint speed container appears only in the list.
    target.mContents = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.sprint_speed_container, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.average_speed, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.metric_list_view, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.meter, "field 'mContents'"));
  }

  /**
   * Clears every bound field but leaves the click listener on the info button in place.
   */
  @Override public void reset(T target) {
    target.mSprintSpeed = null;
    target.mUnit = null;
    target.mAverageSpeed = null;
    target.mMetricListView = null;
    target.mMeter = null;
    target.mInfo = null;
    target.mContents = null;
  }
}
