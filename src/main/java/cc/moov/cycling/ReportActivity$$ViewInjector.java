/*
 * Binds the pager and page indicator views from the inflated layout into ReportActivity's
 * package-visible fields. findRequiredView fails when an id is absent, and the quoted field name
 * labels that error.
 */
package cc.moov.cycling;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import cc.moov.sharedlib.ui.report.ReportPageIndicator;

public class ReportActivity$$ViewInjector<T extends ReportActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pager, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.pager, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.pager_indicator, "field 'mReportPageIndicator'");
    target.mReportPageIndicator = finder.castView(view, R.id.pager_indicator, "field 'mReportPageIndicator'");
  }

  @Override public void reset(T target) {
    // Drops both view references so the activity no longer holds them after an unbind.
    target.mViewPager = null;
    target.mReportPageIndicator = null;
  }
}
