/*
 * ButterKnife injector for InfoDialog. It binds the title and content text views and sets
 * listeners on the title, content, dialog container and okay button, so a click on any of these
 * four views calls the dialog's onClick. Each listener is a DebouncingOnClickListener, which
 * ignores rapid repeat clicks.
 */
package cc.moov.cycling.ui;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cc.moov.cycling.R;

public class InfoDialog$$ViewInjector<T extends InfoDialog> implements ButterKnife.Injector<T>{

  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws if the id is missing from the inflated layout; the description
    // string names the field and method in that error.
    view = finder.findRequiredView(source, R.id.title, "field 'mTitle' and method 'onClick'");
    target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.content, "field 'mContent' and method 'onClick'");
    target.mContent = finder.castView(view, R.id.content, "field 'mContent'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.dialog, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_okay, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.onClick();
      }
    });
  }

  /**
   * Only the two view fields are cleared; the click listeners stay attached to the views.
   */
  @Override public void reset(T target) {
    target.mTitle = null;
    target.mContent = null;
  }
}
