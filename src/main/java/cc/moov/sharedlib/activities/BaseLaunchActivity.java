/*
 * Marks the app as launched normally, shows an upgrade dialog, and then either sends the user to a
 * store listing or goes on with the normal launch. Choosing OK opens the listing through the
 * market URI, falls back to a web URL when no app handles that URI, and finishes the activity.
 * Choosing skip posts the routing runnable after 500 ms. The runnable first gives subclasses a
 * chance to restore a live workout, then opens the start activity for a complete profile or the
 * intro activity otherwise, and finishes. Subclasses supply the launch icon and both target
 * activity classes.
 */
package cc.moov.sharedlib.activities;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import cc.moov.sharedlib.R;
import cc.moov.sharedlib.common.GlobalStates;
import cc.moov.sharedlib.onboarding.User;
import cc.moov.sharedlib.ui.BasicDialog;

/**
 * Shared launcher activity that offers the app upgrade and then routes the user to the start or intro activity.
 */
public abstract class BaseLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is set before super.onCreate, so it is already in place when the rest of the
        // activity setup runs.
        GlobalStates.getsInstance().setLaunchedNormally(true);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_launch);
        findViewById(R.id.launch_icon).setBackgroundResource(getLaunchIcon());
        // The Handler is created on the main thread, so the runnable posted from onCancel runs on
        // the UI thread.
        final Handler handler = new Handler();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // When restoreLiveWorkout returns true, the subclass has taken over navigation:
                // neither activity is started, but this one still finishes.
                if (!restoreLiveWorkout()) {
                    // A null user, a null profile or an incomplete profile sends the user to the
                    // intro activity.
                    if (User.getCurrentUser() != null && User.getCurrentUser().getUserProfile() != null &&
                            User.getCurrentUser().getUserProfile().isComplete()) {
                        Intent startActivity = new Intent(BaseLaunchActivity.this,
                                getStartActivityClass());

                        startActivity(startActivity);
                    } else {
                        Intent introActivity = new Intent(BaseLaunchActivity.this,
                                getIntroActivityClass());

                        startActivity(introActivity);
                    }
                }

                // Finishing in every branch keeps the launch screen out of the back stack.
                BaseLaunchActivity.this.finish();
            }
        };

        BasicDialog dialog = new BasicDialog(this);
        dialog.setTitle("Upgrade your app");
        String dialogMsg = "What's new?\n\n* All your Stride sports in one app\n* Daily activity tracking\n* " +
                "Automatic sleep tracking\n* My Progress page for tracking your improvement and achievements\n" +
                "* New Activity Report formats with even more data and highlights\n* Map route tracking of" +
                " your Stride runs and walks\n...and more!\n\nCompatible with both Stride Classic and STRIDE NOW™.\n\n" +
                "Once you upgrade, please delete the retired Stride apps. Don’t worry, all your history and achievements will be kept.";
        dialog.setMessage(dialogMsg);
        dialog.setCancelButtonText("skip");
        dialog.setOKButtonText("Upgrade");
        // onDismiss does nothing, so routing starts only from onCancel and the store link only
        // from onOK.
        dialog.setOnStateChangeListener(new BasicDialog.OnStateChangeListener() {
            @Override
            public void onDismiss(BasicDialog dlg) {

            }

            @Override
            public void onOK(BasicDialog dlg) {
                try {
                    // The market scheme is handled by an installed store app; with none installed,
                    // startActivity throws ActivityNotFoundException and the web URL is opened
                    // instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=cc.moov.one")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=cc.moov.one")));
                }

                // Finishes without posting the runnable, so no start or intro activity is opened
                // on this path.
                BaseLaunchActivity.this.finish();
            }

            @Override
            public void onCancel(BasicDialog dlg) {
                // Continue the normal launch after 500ms
                handler.postDelayed(runnable, 500);
            }
        });
        dialog.show();
    }

    /**
     * Used when there's a live workout undergoing and need to handle restoring state.
     * @return true if restored workout
     */
    protected boolean restoreLiveWorkout() {
        return false;
    }

    protected abstract Class<?> getIntroActivityClass();

    protected abstract Class<?> getStartActivityClass();

    protected abstract int getLaunchIcon();
}
