/*
 * Binds the views of a HighlightRouteDifficultyCell. inject looks up each required view by id and
 * casts it into its field. It routes info button clicks through a debouncing listener to
 * infoButtonClicked and fills mContents. reset only clears the fields.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.MetricListView;

public class HighlightRouteDifficultyCell$$ViewInjector<T extends HighlightRouteDifficultyCell> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.route_difficulty, "field 'mRouteDifficulty'");
    target.mRouteDifficulty = finder.castView(view, R.id.route_difficulty, "field 'mRouteDifficulty'");
    view = finder.findRequiredView(source, R.id.metric_list_view, "field 'mMetricListView'");
    target.mMetricListView = finder.castView(view, R.id.metric_list_view, "field 'mMetricListView'");
    view = finder.findRequiredView(source, R.id.info, "field 'mInfo'");
    target.mInfo = finder.castView(view, R.id.info, "field 'mInfo'");
    view = finder.findRequiredView(source, R.id.info_button, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.infoButtonClicked();
      }
    });
    // route_difficulty and metric_list_view are found again here, so mContents shares them with
    // their own fields. score_text has no field and is reachable only through this list.
    target.mContents = ButterKnife.Finder.listOf(
        finder.<View>findRequiredView(source, R.id.route_difficulty, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.metric_list_view, "field 'mContents'"), 
        finder.<View>findRequiredView(source, R.id.score_text, "field 'mContents'"));
  }

  /**
   * The info button's listener is not removed here; only the view references are nulled.
   */
  @Override public void reset(T target) {
    target.mRouteDifficulty = null;
    target.mMetricListView = null;
    target.mInfo = null;
    target.mContents = null;
  }
}
