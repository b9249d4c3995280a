/*
 * Feeds an array of live-screen page fragments to a ViewPager: setPages supplies the array, and
 * the count, item and title lookups read from it, treating a missing array as zero pages.
 */
package cc.moov.cycling.adapters;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

import cc.moov.cycling.ui.livescreen.LiveScreenPage;

public class LiveScreenPagerAdaptor extends FragmentPagerAdapter
{
    LiveScreenPage[] mPages;

    public LiveScreenPagerAdaptor(FragmentManager fm)
    {
        super(fm);
    }

    /**
     * Keeps the caller's array itself, so later edits to its elements show through here.
     */
    public void setPages(LiveScreenPage[] pages)
    {
        mPages = pages;
    }

    @Override
    public int getCount()
    {
        return mPages != null ? mPages.length : 0;
    }

    @Override
    public Fragment getItem(int position)
    {
        return mPages != null && position < mPages.length ? mPages[position] : null;
    }

    @Override
    public CharSequence getPageTitle(int position)
    {
        return mPages != null && position < mPages.length ? mPages[position].getTitle() : null;
    }
}
