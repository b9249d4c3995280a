/*
 * Runs a Facebook login from an Activity. It checks for an active network, shows a spinner while
 * UserApiHelper.loginFacebook runs, and reports the outcome either to the caller's listener or in
 * a BasicDialog.
 */
package cc.moov.sharedlib.onboarding;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cc.moov.sharedlib.ui.BasicDialog;

public class UserUIHelper {

    /**
     * Receives the logged-in User after the spinner has been dismissed.
     */
    public interface OnLoginSuccessListener {
        void onSuccess(User user);
    }

    public static void loginWithFacebook(final Activity activity, final OnLoginSuccessListener onSuccess) {
        ConnectivityManager connMgr = (ConnectivityManager)
                activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active; the check below treats that
        // the same as being disconnected.
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();

        // check to see if we are connected to the internet
        // to warn the user
        if (networkInfo != null && networkInfo.isConnected()) {
            final ProgressDialog progressDialog = new ProgressDialog(activity);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage("Please wait...");
            // Touching outside does not close the spinner, so it stays until a login callback
            // dismisses it.
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();

            UserApiHelper.loginFacebook(activity, new UserApiHelper.LoginCompletionHandler() {
                @Override
                public void onSuccess(User user) {
                    progressDialog.dismiss();
                    onSuccess.onSuccess(user);
                }

                @Override
                public void onFailed(int errCode) {
                    // When the activity is already finishing, no error dialog is built and the
                    // spinner is not dismissed.
                    if (activity.isFinishing()) {
                        return;
                    }
                    progressDialog.dismiss();

                    BasicDialog d = new BasicDialog(activity);
                    d.setTitle("CANNOT CONNECT TO FACEBOOK");
                    d.setOKButtonText("OK");
                    String errorMsg = "There was a problem connecting to Facebook. Make sure you are connected to the internet and are logged in to Facebook.";
                    // 1002: the Facebook account has no usable email
                    if (errCode == UserApiHelper.ERROR_FACEBOOK_NO_EMAIL)
                        errorMsg = "There was a problem connecting to Facebook. Please register and log in your email in Facebook before using it to log into Moov.";
                    d.setMessage(errorMsg);
                    d.show();
                }
            });

        } else {
            // we are not connected to the internet, warn the user
            BasicDialog d = new BasicDialog(activity);
            d.setTitle("CONNECTION ERROR");
            d.setOKButtonText("OK");
            d.setMessage("There was a problem connecting to the internet. Make sure your device is connected to a wifi or mobile network.");
            d.show();
            return;
        }
    }

}
