package cc.moov.cycling.ui.livescreen;

import android.support.v4.view.ViewPager;

/**
 * A PageIndicator is responsible to show an visual indicator on the total views
 * and the current view visible to the user.
 */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
    /**
     * Attaches the indicator to a pager. Implementations are expected to follow its page changes.
     */
    public void setViewPager(ViewPager view);
    public void setViewPager(ViewPager view, int initialPosition);
    public void setCurrentItem(int item);
    /**
     * Lets callers still receive page events, since the indicator itself takes the pager's
     * listener role.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);
    public void notifyDataSetChanged();
}
