/*
 * ButterKnife injector for CadencePageFragment. It binds the cadence text view and the tachometer,
 * and routes debounced info-button clicks to infoButtonClicked. reset clears only the two view
 * fields.
 */
package cc.moov.cycling.ui.livescreen;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

public class CadencePageFragment$$ViewInjector<T extends CadencePageFragment> implements ButterKnife.Injector<T>{

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // castView casts each found view to the field's declared type, here TextView and
    // CadenceTachometerView.
    view = finder.findRequiredView(source, R.id.cadence, "field 'mCadence'");
    target.mCadence = finder.castView(view, R.id.cadence, "field 'mCadence'");
    view = finder.findRequiredView(source, R.id.tachometer, "field 'mTachometer'");
    target.mTachometer = finder.castView(view, R.id.tachometer, "field 'mTachometer'");
    view = finder.findRequiredView(source, R.id.info_button, "method 'infoButtonClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.infoButtonClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mCadence = null;
    target.mTachometer = null;
  }
}
