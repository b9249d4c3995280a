/*
 * Binds SplitPageFragment's view fields and click handlers through ButterKnife. inject looks up
 * each required view by id in the inflated layout, casts it to the field's type and stores it on
 * the fragment. It then attaches click listeners that forward the lock, show-split and hide-split
 * buttons to the fragment's handler methods. reset clears the view fields again.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

import com.google.android.gms.maps.MapView;

/**
 * T is bound to SplitPageFragment, so the listeners and assignments can reach its package-visible
 * fields and its handler methods directly.
 */
public class SplitPageFragment$$ViewInjector<T extends SplitPageFragment> implements ButterKnife.Injector<T> {
  /**
   * source is the root view passed to ButterKnife.inject. Each lookup fails with an exception when
   * the id is missing, and the description string names the field or method in that message, so
   * the layout must contain every listed id.
   */
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.container, "field 'mContainer'");
    // castView checks that the found view matches the field's declared type, such as MapView for
    // mMapView, and fails with the same description otherwise.
    target.mContainer = finder.castView(view, R.id.container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.map_view, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.map_view, "field 'mMapView'");
    view = finder.findRequiredView(source, R.id.splits_list_page, "field 'mSplitsListPage'");
    target.mSplitsListPage = finder.castView(view, R.id.splits_list_page, "field 'mSplitsListPage'");
    view = finder.findRequiredView(source, R.id.splits_container, "field 'mSplitsContainer'");
    target.mSplitsContainer = finder.castView(view, R.id.splits_container, "field 'mSplitsContainer'");
    view = finder.findRequiredView(source, R.id.split_result_header, "field 'mSplitResultHeader'");
    target.mSplitResultHeader = finder.castView(view, R.id.split_result_header, "field 'mSplitResultHeader'");
    view = finder.findRequiredView(source, R.id.toaster_result_header, "field 'mToasterResultHeader'");
    target.mToasterResultHeader = finder.castView(view, R.id.toaster_result_header, "field 'mToasterResultHeader'");
    view = finder.findRequiredView(source, R.id.toaster_result_row, "field 'mToasterResultRow'");
    target.mToasterResultRow = finder.castView(view, R.id.toaster_result_row, "field 'mToasterResultRow'");
    view = finder.findRequiredView(source, R.id.legend, "field 'mLegend'");
    target.mLegend = finder.castView(view, R.id.legend, "field 'mLegend'");
    view = finder.findRequiredView(source, R.id.toaster_container, "field 'mToasterContainer'");
    target.mToasterContainer = finder.castView(view, R.id.toaster_container, "field 'mToasterContainer'");
    view = finder.findRequiredView(source, R.id.legend_low_speed, "field 'mLegendLowSpeed'");
    target.mLegendLowSpeed = finder.castView(view, R.id.legend_low_speed, "field 'mLegendLowSpeed'");
    view = finder.findRequiredView(source, R.id.legend_high_speed, "field 'mLegendHighSpeed'");
    target.mLegendHighSpeed = finder.castView(view, R.id.legend_high_speed, "field 'mLegendHighSpeed'");
    // The buttons are looked up only to attach listeners; no field keeps a reference to them.
    view = finder.findRequiredView(source, R.id.lock_button, "method 'onLockButtonClicked'");
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been fully
    // handled, so a quick double tap runs the handler once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onLockButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.show_split_button, "method 'onShowSplitButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onShowSplitButtonClicked();
        }
      });
    view = finder.findRequiredView(source, R.id.hide_split_button, "method 'onHideSplitButtonClicked'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onHideSplitButtonClicked();
        }
      });
  }

  /**
   * Only the eleven view fields are nulled; the click listeners set in inject stay attached to
   * their views.
   */
  @Override public void reset(T target) {
    target.mContainer = null;
    target.mMapView = null;
    target.mSplitsListPage = null;
    target.mSplitsContainer = null;
    target.mSplitResultHeader = null;
    target.mToasterResultHeader = null;
    target.mToasterResultRow = null;
    target.mLegend = null;
    target.mToasterContainer = null;
    target.mLegendLowSpeed = null;
    target.mLegendHighSpeed = null;
  }
}
