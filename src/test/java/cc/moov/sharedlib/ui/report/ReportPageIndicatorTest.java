/*
 * Checks that ReportPageIndicator makes one Tab per page of the attached ViewPager, titled from
 * the adapter. It also checks that the current tab takes the MoovSecondary color while the others
 * take MoovSecondary_39, following the pager's page, and that clicking a tab turns the pager to
 * that page.
 */
package cc.moov.sharedlib.ui.report;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import cc.moov.sharedlib.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportPageIndicatorTest {
    /**
     * Gives only a count, the titles and view identity. That is enough for the indicator, which
     * reads titles through getPageTitle.
     */
    public static PagerAdapter titledAdapter(final String... titles) {
        return new PagerAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return titles[position];
            }
        };
    }

    @Test
    public void tabsFollowThePagerAndTurnIt() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(titledAdapter("HIGHLIGHTS", "SPLITS", "DETAILS"));
        ReportPageIndicator indicator = new ReportPageIndicator(context);
        indicator.setViewPager(pager);

        // Three titles give three child tabs in the same order, so child 1 is "SPLITS".
        assertEquals(3, indicator.getChildCount());
        assertEquals("SPLITS", ((Tab) indicator.getChildAt(1)).getText().toString());
        int selected = context.getResources().getColor(R.color.MoovSecondary);
        int normal = context.getResources().getColor(R.color.MoovSecondary_39);

        // There is no looper idle between the page change and the checks, so the tab colors must
        // follow the pager as it changes page.
        pager.setCurrentItem(2);
        assertEquals(normal, ((Tab) indicator.getChildAt(0)).getCurrentTextColor());
        assertEquals(selected, ((Tab) indicator.getChildAt(2)).getCurrentTextColor());

        // The click moves the pager to page 1, and the highlight moves from tab 2 to tab 1.
        indicator.getChildAt(1).performClick();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(selected, ((Tab) indicator.getChildAt(1)).getCurrentTextColor());
        assertEquals(normal, ((Tab) indicator.getChildAt(2)).getCurrentTextColor());
    }
}
