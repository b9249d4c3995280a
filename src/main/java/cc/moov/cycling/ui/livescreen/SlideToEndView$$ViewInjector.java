/*
 * Generated ButterKnife binder that sets SlideToEndView.mCircle to the required
 * slide_to_end_circle view in inject and clears it in reset.
 */
package cc.moov.cycling.ui.livescreen;

import android.view.View;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class SlideToEndView$$ViewInjector<T extends SlideToEndView> implements ButterKnife.Injector<T>{
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.slide_to_end_circle, "field 'mCircle'");
    target.mCircle = view;
  }

  @Override public void reset(T target) {
    target.mCircle = null;
  }
}
