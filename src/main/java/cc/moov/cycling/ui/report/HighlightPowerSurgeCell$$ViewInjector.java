/*
 * Binds the views of a HighlightPowerSurgeCell from its inflated layout. inject looks up each
 * required view by id and casts it into the target's field. It also attaches the info button's
 * click handler and builds the mContents list. reset only nulls the fields again.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

public class HighlightPowerSurgeCell$$ViewInjector<T extends HighlightPowerSurgeCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.surge_power, "field 'mSurgePowerTextView'");
    target.mSurgePowerTextView = finder.castView(view, R.id.surge_power, "field 'mSurgePowerTextView'");
    view = finder.findRequiredView(source, R.id.average_power, "field 'mAveragePowerTextView'");
    target.mAveragePowerTextView = finder.castView(view, R.id.average_power, "field 'mAveragePowerTextView'");
    view = finder.findRequiredView(source, R.id.metric_list_view, "field 'mMetricListView'");
    target.mMetricListView = finder.castView(view, R.id.metric_list_view, "field 'mMetricListView'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.info_button, "method 'infoButtonClicked'");
    // Clicks go through DebouncingOnClickListener, which forwards to doClick, so rapid repeated
    // taps are filtered before they reach infoButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.infoButtonClicked();
      }
    });
    // average_power and metric_list_view are looked up a second time here, so each sits both in
    // its own field and in mContents; power_container has no field of its own. The list order
    // follows the @InjectViews array.
    target.mContents = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.power_container, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.average_power, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.metric_list_view, "field 'mContents'"));
  }

  /**
   * Only the field references are dropped; the click listener set on the info button stays
   * attached to that view.
   */
  @Override public void reset(T target) {
    target.mSurgePowerTextView = null;
    target.mAveragePowerTextView = null;
    target.mMetricListView = null;
    target.mInfo = null;
    target.mContents = null;
  }
}
