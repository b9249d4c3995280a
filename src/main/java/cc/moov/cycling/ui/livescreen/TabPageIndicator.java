package cc.moov.cycling.ui.livescreen;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of PageTabs, one per page of a ViewPager, titled by its adapter (with the page's icon when
 * the adapter is an IconPagerAdapter). The lines follow the scrolling, and tapping a tab turns the
 * pager to its page.
 */
public class TabPageIndicator extends LinearLayout implements PageIndicator {
    private ViewPager mViewPager;
    private ViewPager.OnPageChangeListener mListener;
    /**
     * Starts at 0, which is SCROLL_STATE_IDLE, so the first select places the lines.
     */
    private int mScrollState;
    private final List<PageTab> mTabs = new ArrayList<PageTab>();

    private final OnClickListener mTabClickListener = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A tab's index is its page number, set when the tabs are built.
            setCurrentItem(((PageTab) view).getIndex());
        }
    };

    public TabPageIndicator(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public TabPageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(HORIZONTAL);
    }

    @Override
    public void setViewPager(ViewPager view) {
        // The same pager again does nothing: tabs are not rebuilt and the listener is not set
        // twice.
        if (mViewPager == view) {
            return;
        }
        if (mViewPager != null) {
            // The pager holds one listener this way, so clearing it stops the old pager from
            // moving these tabs.
            mViewPager.setOnPageChangeListener(null);
        }
        mViewPager = view;
        // This takes the pager's only listener slot; anyone else hears page events through this
        // indicator's setOnPageChangeListener, which forwards them.
        mViewPager.setOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    @Override
    public void setViewPager(ViewPager view, int initialPosition) {
        setViewPager(view);
        setCurrentItem(initialPosition);
    }

    @Override
    public void setCurrentItem(int item) {
        // Needs setViewPager first; the tabs then follow through onPageSelected.
        mViewPager.setCurrentItem(item);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void notifyDataSetChanged() {
        // Rebuilds every tab from the adapter; call it again after the pages or titles change. No
        // adapter means no tabs.
        removeAllViews();
        mTabs.clear();
        PagerAdapter adapter = mViewPager.getAdapter();
        int count = adapter != null ? adapter.getCount() : 0;
        for (int i = 0; i < count; i++) {
            PageTab tab = new PageTab(getContext());
            tab.setIndex(i);
            tab.setText(adapter.getPageTitle(i));
            if (adapter instanceof IconPagerAdapter) {
                // The icon sits left of the title; 0 on the other sides means no drawable.
                tab.mTitle.setCompoundDrawablesWithIntrinsicBounds(((IconPagerAdapter) adapter).getIconResId(i), 0, 0, 0);
            }
            tab.setOnClickListener(mTabClickListener);
            // Width 0 with weight 1, so the tabs share the row equally.
            addView(tab, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            mTabs.add(tab);
        }
        // New tabs start unselected; this marks the pager's current page.
        select(mViewPager.getCurrentItem());
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // In each of these three the indicator updates itself first, then forwards the event
        // unchanged.
        slide(position, positionOffset);
        if (mListener != null) {
            mListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        select(position);
        if (mListener != null) {
            mListener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Kept so select can tell whether scroll events will place the lines.
        mScrollState = state;
        if (mListener != null) {
            mListener.onPageScrollStateChanged(state);
        }
    }

    private void select(int position) {
        for (PageTab tab : mTabs) {
            tab.setSelected(tab.getIndex() == position);
        }
        // While the pager scrolls, its scroll events move the lines; at rest they are set here.
        if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
            slide(position, 0);
        }
    }

    private void slide(int position, float positionOffset) {
        // The selected part of the lines, one tab wide, slides from tab position towards tab
        // position + 1: the first keeps its part right of the offset, the second its part left of it.
        for (PageTab tab : mTabs) {
            int i = tab.getIndex();
            // Example: at position 1 with offset 0.3, tab 1 gets 0.3, tab 2 gets -0.7 and every
            // other tab 1.
            tab.setPercentage(i == position ? positionOffset : i == position + 1 ? positionOffset - 1 : 1);
        }
    }
}
