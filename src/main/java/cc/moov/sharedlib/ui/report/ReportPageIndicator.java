package cc.moov.sharedlib.ui.report;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of Tabs, one per page of a ViewPager and titled by its adapter. The current page's tab is
 * selected, the underline follows the scrolling, and tapping a tab turns the pager to its page.
 */
public class ReportPageIndicator extends LinearLayout implements ViewPager.OnPageChangeListener
{
    private ViewPager mViewPager;
    private final List<Tab> mTabs = new ArrayList<Tab>();
    private int mScrollState;

    private final OnClickListener mTabClickListener = new OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // A tab's index is its page number, set in setViewPager.
            mViewPager.setCurrentItem(((Tab) view).getIndex());
        }
    };

    public ReportPageIndicator(Context context)
    {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public ReportPageIndicator(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public ReportPageIndicator(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    /**
     * Builds one tab per page of the pager's current adapter, so the adapter is set first.
     */
    public void setViewPager(ViewPager viewPager)
    {
        if (mViewPager != null)
        {
            // Add and remove leave the pager's other listeners in place; only this indicator stops
            // hearing the old pager.
            mViewPager.removeOnPageChangeListener(this);
        }
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(this);

        // Every call rebuilds all tabs; with no adapter the row stays empty.
        removeAllViews();
        mTabs.clear();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++)
        {
            Tab tab = new Tab(getContext());
            tab.setIndex(i);
            tab.setText(adapter.getPageTitle(i));
            tab.setOnClickListener(mTabClickListener);
            // Width 0 with weight 1, so the tabs share the row equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
        // New tabs start unselected; mScrollState starts at 0, SCROLL_STATE_IDLE, so the underline
        // is placed too.
        onPageSelected(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // The underline of one tab width slides from tab position towards tab position + 1: the
        // first keeps its part right of the offset, the second its part left of it.
        for (Tab tab : mTabs)
        {
            int i = tab.getIndex();
            // Example: at position 2 with offset 0.25, tab 2 gets 0.25, tab 3 gets -0.75 and every
            // other tab 1.
            tab.setPercentage(i == position ? positionOffset : i == position + 1 ? positionOffset - 1 : 1);
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        for (Tab tab : mTabs)
        {
            tab.setSelected(tab.getIndex() == position);
        }
        // While the pager scrolls, its scroll events move the underline; at rest it is set here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE)
        {
            onPageScrolled(position, 0, 0);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state)
    {
        // Kept only so onPageSelected can tell a resting pager from a scrolling one.
        mScrollState = state;
    }
}
