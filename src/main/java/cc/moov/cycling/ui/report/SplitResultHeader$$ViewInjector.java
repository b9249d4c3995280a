/*
 * Binds the three header TextViews of a SplitResultHeader to views found by id in the given
 * source, and clears them again on reset. The header's methods read these fields, so inject has to
 * run first.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class SplitResultHeader$$ViewInjector<T extends SplitResultHeader> implements ButterKnife.Injector<T> {
  /**
   * Each id is looked up as a required view and then cast to TextView. The quoted field name
   * describes the field in the finder's failure message.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.distance_unit_header, "field 'mDistanceUnitHeader'");
    target.mDistanceUnitHeader = (TextView) finder.castView(view, R.id.distance_unit_header, "field 'mDistanceUnitHeader'");
    view = (View) finder.findRequiredView(source, R.id.power_header, "field 'mPowerHeader'");
    target.mPowerHeader = (TextView) finder.castView(view, R.id.power_header, "field 'mPowerHeader'");
    view = (View) finder.findRequiredView(source, R.id.cadence_header, "field 'mCadenceHeader'");
    target.mCadenceHeader = (TextView) finder.castView(view, R.id.cadence_header, "field 'mCadenceHeader'");
  }

  /**
   * Nulls every bound field so the target no longer holds its views.
   */
  @Override public void reset(T target) {
    target.mDistanceUnitHeader = null;
    target.mPowerHeader = null;
    target.mCadenceHeader = null;
  }
}
