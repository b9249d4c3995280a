/*
 * Binds LiveScreenActivity's views for ButterKnife.inject: each step looks up a required view by
 * id, casts it to the field's type and stores it on the target. The end button also gets a click
 * listener that calls endButtonClicked, and reset sets every bound field back to null.
 */
package cc.moov.cycling;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.ui.livescreen.SlideToEndView;

public class LiveScreenActivity$$ViewInjector<T extends LiveScreenActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error findRequiredView raises when the layout
    // lacks that id.
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.slide_to_end, "field 'mSlideToEndView'");
    target.mSlideToEndView = finder.castView(view, R.id.slide_to_end, "field 'mSlideToEndView'");
    view = finder.findRequiredView(source, R.id.total_distance, "field 'mTotalDistanceLabel'");
    target.mTotalDistanceLabel = finder.castView(view, R.id.total_distance, "field 'mTotalDistanceLabel'");
    view = finder.findRequiredView(source, R.id.total_time, "field 'mTotalTimeLabel'");
    target.mTotalTimeLabel = finder.castView(view, R.id.total_time, "field 'mTotalTimeLabel'");
    view = finder.findRequiredView(source, R.id.current_speed, "field 'mCurrentSpeedLabel'");
    target.mCurrentSpeedLabel = finder.castView(view, R.id.current_speed, "field 'mCurrentSpeedLabel'");
    // main_block is a plain View, so it is stored without a cast.
    target.mMainBlock = view = finder.findRequiredView(source, R.id.main_block, "field 'mMainBlock'");
    view = finder.findRequiredView(source, R.id.end_button, "field 'mEndButton' and method 'endButtonClicked'");
    target.mEndButton = finder.castView(view, R.id.end_button, "field 'mEndButton'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so one press reaches
    // endButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.endButtonClicked();
      }
    });
  }

  @Override public void reset(T target) {
    target.mViewPager = null;
    target.mSlideToEndView = null;
    target.mTotalDistanceLabel = null;
    target.mTotalTimeLabel = null;
    target.mCurrentSpeedLabel = null;
    target.mMainBlock = null;
    target.mEndButton = null;
  }
}
