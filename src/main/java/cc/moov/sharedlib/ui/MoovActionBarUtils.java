/*
 * Static helpers that install a custom action bar layout on an activity and wire its buttons.
 * Setup must run first: it tints the shared icons, sets the custom view with its title, and hides
 * the settings, back and go buttons. The other methods then look those buttons up in that custom
 * view to show them, hide them or attach click listeners.
 */
package cc.moov.sharedlib.ui;

import android.app.ActionBar;
import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.graphics.DrawableHelper;

public abstract class MoovActionBarUtils {

    /**
     * Does nothing when the activity has no action bar. A NullPointerException anywhere in the
     * setup is caught and ignored, leaving the bar as far as it got.
     */
    public static void Setup(Activity activity, CharSequence titleText) {
        final ActionBar ab = activity.getActionBar();
        if (ab != null) {
            try {
                DrawableHelper.tintDrawables(new int[]{
                        R.drawable.ic_back,
                        R.drawable.ic_settings,
                        R.drawable.ic_forward,
                        R.drawable.ic_forward_enabled,
                        R.drawable.ic_forward_disabled}
                );

                ab.setCustomView(R.layout.actionbar_layout);
                ab.setDisplayShowCustomEnabled(true);

                final TextView title = ButterKnife.findById(ab.getCustomView(), R.id.label_title);
                title.setText(titleText);

                // Settings and go become INVISIBLE and keep their space in the bar, while back
                // becomes GONE and takes none.
                ButterKnife.findById(ab.getCustomView(), R.id.action_settings).setVisibility(View.INVISIBLE);
                ButterKnife.findById(ab.getCustomView(), R.id.action_back).setVisibility(View.GONE);
                ButterKnife.findById(ab.getCustomView(), R.id.action_go).setVisibility(View.INVISIBLE);
            } catch (NullPointerException ex) { }
        }
    }

    public static void Setup(Activity activity, int resource_title) {
        Setup(activity, activity.getResources().getText(resource_title));
    }

    /**
     * Unlike UpAction, this does not check the action bar for null: the activity needs one, with
     * the custom view already set by Setup.
     */
    public static void SettingsAction(Activity activity, View.OnClickListener listener) {
        final ActionBar ab = activity.getActionBar();

        final View settingsAction = ButterKnife.findById(ab.getCustomView(), R.id.action_settings);
        settingsAction.setOnClickListener(listener);
        settingsAction.setVisibility(View.VISIBLE);
    }

    /**
     * A null listener hides the back button and clears its click handler; the method returns null
     * when the activity has no action bar.
     */
    public static View UpAction(Activity activity, View.OnClickListener listener) {
        final ActionBar ab = activity.getActionBar();

        View action = null;
        if (ab != null) {
            action = ButterKnife.findById(ab.getCustomView(), R.id.action_back);
            if (listener != null) {
                action.setOnClickListener(listener);
                action.setVisibility(View.VISIBLE);
            } else {
                action.setOnClickListener(null);
                action.setVisibility(View.GONE);
            }
        }
        return action;
    }

    public static View GoAction(Activity activity, View.OnClickListener listener) {
        final ActionBar ab = activity.getActionBar();

        final View action = ButterKnife.findById(ab.getCustomView(), R.id.action_go);
        action.setOnClickListener(listener);
        action.setVisibility(View.VISIBLE);
        return action;
    }

    /**
     * Shows btn_save, which Setup does not hide, so the custom layout must contain it.
     * showEditButton and hideEditButton below toggle it without touching its listener.
     */
    public static View EditAction(Activity activity, View.OnClickListener listener) {
        final ActionBar ab = activity.getActionBar();

        final View action = ButterKnife.findById(ab.getCustomView(), R.id.btn_save);
        action.setOnClickListener(listener);
        action.setVisibility(View.VISIBLE);
        return action;
    }

    public static void showEditButton(Activity activity) {
        final ActionBar ab = activity.getActionBar();

        final View action = ButterKnife.findById(ab.getCustomView(), R.id.btn_save);
        action.setVisibility(View.VISIBLE);
    }

    public static void hideEditButton(Activity activity) {
        final ActionBar ab = activity.getActionBar();

        final View action = ButterKnife.findById(ab.getCustomView(), R.id.btn_save);
        action.setVisibility(View.GONE);
    }
}
