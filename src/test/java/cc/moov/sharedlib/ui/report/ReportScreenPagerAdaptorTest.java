/*
 * Checks that ReportScreenPagerAdaptor keeps fragments only for the current page and its
 * neighbours. On page 0, pages 0 and 1 have views inside the pager and page 2 has none. Jumping to
 * page 2 detaches page 0 and drops its view while page 2 becomes the visible one. Going back to
 * page 0 attaches it again with a new view.
 */
package cc.moov.sharedlib.ui.report;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReportScreenPagerAdaptorTest {
    /**
     * Public and static, because the framework re-creates fragments through a public no-argument
     * constructor. A bare TextView is enough, since the test only checks each view's parent.
     */
    public static class Page extends ReportScreenPage {
        @Override
        public CharSequence getTitle() {
            return "page";
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            return new TextView(inflater.getContext());
        }
    }

    @Test
    public void pagerShowsPagesNearTheCurrentOneAndDetachesTheOthers() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(activity);
        // FragmentPagerAdapter adds fragments to the container by its id and puts the id in each
        // fragment's tag, so the pager needs a unique id.
        pager.setId(View.generateViewId());
        activity.setContentView(pager);
        Page[] pages = {new Page(), new Page(), new Page()};
        ReportScreenPagerAdaptor adaptor = new ReportScreenPagerAdaptor(activity.getFragmentManager());
        adaptor.setPages(pages);
        pager.setAdapter(adaptor);
        // Idling lets the pager lay out and populate its first pages.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(pager, pages[0].getView().getParent());
        assertSame(pager, pages[1].getView().getParent());
        // Page 0 is the primary item, so its user-visible hint is on.
        assertTrue(pages[0].getUserVisibleHint());
        assertNull(pages[2].getView());

        // With no smooth scroll the jump happens at once. The default offscreen limit of one keeps
        // pages 1 and 2, so page 0 is dropped.
        pager.setCurrentItem(2, false);
        // A detached fragment stays in the manager but loses its view, which is why getView is
        // null.
        assertTrue(pages[0].isDetached());
        assertNull(pages[0].getView());
        assertSame(pager, pages[2].getView().getParent());
        assertTrue(pages[2].getUserVisibleHint());

        pager.setCurrentItem(0, false);
        assertSame(pager, pages[0].getView().getParent());
        assertTrue(pages[0].getUserVisibleHint());
    }
}
