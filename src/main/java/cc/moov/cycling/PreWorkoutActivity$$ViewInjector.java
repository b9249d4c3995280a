/*
 * Wires start_button clicks to PreWorkoutActivity.startClicked through a debouncing listener; no
 * fields are bound, so reset has nothing to clear.
 */
package cc.moov.cycling;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PreWorkoutActivity$$ViewInjector<T extends PreWorkoutActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.start_button, "method 'startClicked'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.startClicked();
      }
    });
  }

  @Override public void reset(T target) {
  }
}
