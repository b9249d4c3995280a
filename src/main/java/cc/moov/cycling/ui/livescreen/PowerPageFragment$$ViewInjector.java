/*
 * Generated ButterKnife binder for PowerPageFragment: inject looks up four required views by ID,
 * casts them into the fragment's fields and routes taps on info_button to infoButtonClicked; reset
 * nulls those four fields.
 */
package cc.moov.cycling.ui.livescreen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

public class PowerPageFragment$$ViewInjector<T extends PowerPageFragment> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted string names the target member in the error ButterKnife raises when the view is
    // absent from source.
    view = finder.findRequiredView(source, R.id.power_gauge, "field 'mPowerGauge'");
    target.mPowerGauge = finder.castView(view, R.id.power_gauge, "field 'mPowerGauge'");
    view = finder.findRequiredView(source, R.id.power_graph, "field 'mPowerGraph'");
    target.mPowerGraph = finder.castView(view, R.id.power_graph, "field 'mPowerGraph'");
    view = finder.findRequiredView(source, R.id.power, "field 'mPower'");
    target.mPower = finder.castView(view, R.id.power, "field 'mPower'");
    view = finder.findRequiredView(source, R.id.average_power, "field 'mAveragePower'");
    target.mAveragePower = finder.castView(view, R.id.average_power, "field 'mAveragePower'");
    view = finder.findRequiredView(source, R.id.info_button, "method 'infoButtonClicked'");
    // A debouncing listener from ButterKnife; its doClick forwards the tap to the fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.infoButtonClicked();
      }
    });
  }

  /**
   * The info button's click listener is left in place here.
   */
  @Override public void reset(T target) {
    target.mPowerGauge = null;
    target.mPowerGraph = null;
    target.mPower = null;
    target.mAveragePower = null;
  }
}
