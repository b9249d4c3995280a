/*
 * Serves a caller-supplied array of ReportScreenPage fragments to FragmentPagerAdapter. It reports
 * no pages until setPages is called and takes each tab title from the page's getTitle.
 */
package cc.moov.sharedlib.ui.report;

import android.app.Fragment;
import android.app.FragmentManager;
import android.support.v13.app.FragmentPagerAdapter;

public class ReportScreenPagerAdaptor extends FragmentPagerAdapter
{
    ReportScreenPage[] mPages;
    
    public ReportScreenPagerAdaptor(FragmentManager fm)
    {
        super(fm);
    }

    public void setPages(ReportScreenPage[] pages)
    {
        // The array is stored as given, without copying.
        mPages = pages;
    }

    @Override
    public int getCount()
    {
        return mPages != null ? mPages.length : 0;
    }

    @Override
    public Fragment getItem(int i)
    {
        // Returns null for an index at or past the end of the array.
        return mPages != null && i < mPages.length ? mPages[i] : null;
    }

    @Override
    public CharSequence getPageTitle(int i)
    {
        return mPages != null && i < mPages.length ? mPages[i].getTitle() : null;
    }
}
