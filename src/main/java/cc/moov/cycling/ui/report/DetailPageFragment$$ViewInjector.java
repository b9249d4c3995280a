/*
 * Binds the detail fragment's list and view pager from an inflated layout into the target's fields
 * by id. Each lookup fails with the quoted field name if the view is absent. reset sets both
 * fields back to null.
 */
package cc.moov.cycling.ui.report;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class DetailPageFragment$$ViewInjector<T extends DetailPageFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.detail_list, "field 'mDetailList'");
    target.mDetailList = finder.castView(view, R.id.detail_list, "field 'mDetailList'");
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
  }

  @Override public void reset(T target) {
    target.mDetailList = null;
    target.mViewPager = null;
  }
}
