/*
 * Binds the highlight fragment's layout to its fields, and its feedback button to
 * onFeedbackClicked. inject looks up each id in the given source, casts the container and the
 * typed cells to their field types, and stores the dividers and the placeholder as plain View.
 * reset later nulls those same fields so the fragment stops holding the views.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.Jumbotron;

public class HighlightPageFragment$$ViewInjector<T extends HighlightPageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted field name in its message when the id is missing, so
    // each id listed here must be present in the inflated layout.
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.jumbotron, "field 'mJumbotron'");
    target.mJumbotron = finder.castView(view, R.id.jumbotron, "field 'mJumbotron'");
    view = finder.findRequiredView(source, R.id.route_difficulty_cell, "field 'mRouteDifficultyCell'");
    target.mRouteDifficultyCell = finder.castView(view, R.id.route_difficulty_cell, "field 'mRouteDifficultyCell'");
    view = finder.findRequiredView(source, R.id.route_difficulty_cell_divider, "field 'mRouteDifficultyCellDivider'");
    // Dividers need no cast because their fields are declared as View.
    target.mRouteDifficultyCellDivider = view;
    view = finder.findRequiredView(source, R.id.power_surge_cell, "field 'mPowerSurgeCell'");
    target.mPowerSurgeCell = finder.castView(view, R.id.power_surge_cell, "field 'mPowerSurgeCell'");
    view = finder.findRequiredView(source, R.id.power_surge_cell_divider, "field 'mPowerSurgeCellDivider'");
    target.mPowerSurgeCellDivider = view;
    view = finder.findRequiredView(source, R.id.fastest_sprint_cell, "field 'mFastestSprintCell'");
    target.mFastestSprintCell = finder.castView(view, R.id.fastest_sprint_cell, "field 'mFastestSprintCell'");
    view = finder.findRequiredView(source, R.id.fastest_sprint_cell_divider, "field 'mFastestSprintCellDivider'");
    target.mFastestSprintCellDivider = view;
    view = finder.findRequiredView(source, R.id.tallest_climb_cell, "field 'mTallestClimbCell'");
    target.mTallestClimbCell = finder.castView(view, R.id.tallest_climb_cell, "field 'mTallestClimbCell'");
    view = finder.findRequiredView(source, R.id.no_highlight, "field 'mNoHighlightPlaceholder'");
    target.mNoHighlightPlaceholder = view;
    // The button view is not kept in a field; only its click listener is set.
    // DebouncingOnClickListener drops repeated clicks in quick succession before forwarding to the
    // fragment.
    view = finder.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onFeedbackClicked(p0);
      }
    });
  }

  /**
   * Only the field references are cleared here; the feedback button's listener stays set.
   */
  @Override public void reset(T target) {
    target.mContainer = null;
    target.mJumbotron = null;
    target.mRouteDifficultyCell = null;
    target.mRouteDifficultyCellDivider = null;
    target.mPowerSurgeCell = null;
    target.mPowerSurgeCellDivider = null;
    target.mFastestSprintCell = null;
    target.mFastestSprintCellDivider = null;
    target.mTallestClimbCell = null;
    target.mNoHighlightPlaceholder = null;
  }
}
