/*
 * Binds the ten child views of a SplitResultRow by id, looking each up as required and casting the
 * text fields to TextView, and clears the same fields on reset. The row's methods read these
 * fields, so inject has to run before setData, recalculateBarWidth or hidePower.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class SplitResultRow$$ViewInjector<T extends SplitResultRow> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each pair of lines looks up a required view by id and then casts it to the field's type. The
    // quoted field name describes the field in the finder's failure message.
    view = (View) finder.findRequiredView(source, R.id.mile, "field 'mMile'");
    target.mMile = (TextView) finder.castView(view, R.id.mile, "field 'mMile'");
    // The left bar and the bar are plain View fields, so they are assigned without a cast.
    view = (View) finder.findRequiredView(source, R.id.left_bar, "field 'mLeftBar'");
    target.mLeftBar = view;
    view = (View) finder.findRequiredView(source, R.id.bar, "field 'mBar'");
    target.mBar = view;
    view = (View) finder.findRequiredView(source, R.id.speed_left, "field 'mSpeedLeft'");
    target.mSpeedLeft = (TextView) finder.castView(view, R.id.speed_left, "field 'mSpeedLeft'");
    view = (View) finder.findRequiredView(source, R.id.unit_left, "field 'mUnitLeft'");
    target.mUnitLeft = (TextView) finder.castView(view, R.id.unit_left, "field 'mUnitLeft'");
    view = (View) finder.findRequiredView(source, R.id.speed_right, "field 'mSpeedRight'");
    target.mSpeedRight = (TextView) finder.castView(view, R.id.speed_right, "field 'mSpeedRight'");
    view = (View) finder.findRequiredView(source, R.id.unit_right, "field 'mUnitRight'");
    target.mUnitRight = (TextView) finder.castView(view, R.id.unit_right, "field 'mUnitRight'");
    view = (View) finder.findRequiredView(source, R.id.power, "field 'mPower'");
    target.mPower = (TextView) finder.castView(view, R.id.power, "field 'mPower'");
    view = (View) finder.findRequiredView(source, R.id.cadence, "field 'mCadence'");
    target.mCadence = (TextView) finder.castView(view, R.id.cadence, "field 'mCadence'");
    view = (View) finder.findRequiredView(source, R.id.time, "field 'mTime'");
    target.mTime = (TextView) finder.castView(view, R.id.time, "field 'mTime'");
  }

  /**
   * Sets every bound field back to null, releasing the row's references to its views. Calling
   * setData or recalculateBarWidth after this would dereference null fields.
   */
  @Override public void reset(T target) {
    target.mMile = null;
    target.mLeftBar = null;
    target.mBar = null;
    target.mSpeedLeft = null;
    target.mUnitLeft = null;
    target.mSpeedRight = null;
    target.mUnitRight = null;
    target.mPower = null;
    target.mCadence = null;
    target.mTime = null;
  }
}
