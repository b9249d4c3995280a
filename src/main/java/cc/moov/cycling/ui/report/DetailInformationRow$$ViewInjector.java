/*
 * Binds the title, content and info button views of a DetailInformationRow to its fields by view
 * id, and routes taps on the info button to infoButtonClicked.
 */
package cc.moov.cycling.ui.report;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

public class DetailInformationRow$$ViewInjector<T extends DetailInformationRow> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view = finder.findRequiredView(source, R.id.content, "field 'mContent'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view = finder.findRequiredView(source, R.id.info_button, "field 'mInfoButton' and method 'infoButtonClicked'");
    target.mInfoButton = finder.castView(view, R.id.info_button, "field 'mInfoButton'");
    // The tap goes through DebouncingOnClickListener, so rapid repeated taps do not each open a
    // dialog.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.infoButtonClicked();
        }
      });
  }

  /**
   * Clears the three view fields; the click listener stays on the button.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mContent = null;
    target.mInfoButton = null;
  }
}
