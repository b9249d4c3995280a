/*
 * Binds the title TextView of an inflated page tab layout onto PageTab.mTitle, failing with a
 * message naming the field if that view is absent; reset clears it.
 */
package cc.moov.cycling.ui.livescreen;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.cycling.R;

public class PageTab$$ViewInjector<T extends PageTab> implements ButterKnife.Injector<T> {

        @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
                View view;
                view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
                target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        }

        @Override public void reset(T target) {
                target.mTitle = null;
        }
}
