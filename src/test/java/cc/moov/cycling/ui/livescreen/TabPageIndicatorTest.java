/*
 * Checks the live screen's TabPageIndicator against a three-page pager. Each tab takes its title
 * from the adapter, selection and scrolling set how much of a tab's lines are drawn in the
 * selected colour, and tapping a tab turns the pager. selectedLineLength measures this by drawing
 * the tab onto a Canvas that sums the horizontal extent of lines painted in that colour.
 */
package cc.moov.cycling.ui.livescreen;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.view.View;
import org.robolectric.RuntimeEnvironment;
import cc.moov.cycling.R;
import cc.moov.sharedlib.ui.report.ReportPageIndicatorTest;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TabPageIndicatorTest {
    /** Length of the tab's lines drawn in the selected colour. */
    private static float selectedLineLength(PageTab tab) {
        final int selected = tab.getResources().getColor(R.color.MoovBlack);
        final float[] length = new float[1];
        tab.onDraw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                if (paint.getColor() == selected) {
                    length[0] += stopX - startX;
                }
            }
        });
        return length[0];
    }

    @Test
    public void tabsFollowThePagerAndTurnIt() {
        Context context = RuntimeEnvironment.getApplication();
        ViewPager pager = new ViewPager(context);
        pager.setAdapter(ReportPageIndicatorTest.titledAdapter("MAP", "CADENCE", "POWER"));
        PageIndicator indicator = new TabPageIndicator(context);
        indicator.setViewPager(pager);
        View strip = (View) indicator;
        strip.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(40, View.MeasureSpec.EXACTLY));
        // The strip is laid out 300 px wide for three tabs, and the assertions below take each tab
        // to be 100 px wide.
        strip.layout(0, 0, 300, 40);

        PageTab map = (PageTab) ((TabPageIndicator) indicator).getChildAt(0);
        PageTab cadence = (PageTab) ((TabPageIndicator) indicator).getChildAt(1);
        assertEquals("CADENCE", cadence.mTitle.getText().toString());

        pager.setCurrentItem(1);
        assertEquals(0f, selectedLineLength(map), 0f);
        // The selected tab draws two full-width lines in the selected colour, 2 × 100 px, and the
        // other tab draws none.
        assertEquals(2 * 100f, selectedLineLength(cadence), 0f);

        // Half way from map to cadence, each tab draws half of its lines selected.
        indicator.onPageScrolled(0, 0.5f, 50);
        // An offset of 0.5 leaves half of each tab's two lines selected, 50 px each, or 100 px per
        // tab.
        assertEquals(100f, selectedLineLength(map), 0f);
        assertEquals(100f, selectedLineLength(cadence), 0f);

        map.performClick();
        assertEquals(0, pager.getCurrentItem());
        // The click settles the pager at rest on page 0, so map returns to the full 200 px and
        // cadence to none.
        assertEquals(2 * 100f, selectedLineLength(map), 0f);
        assertEquals(0f, selectedLineLength(cadence), 0f);
    }
}
