/*
 * Turns numeric error codes into a title and message for the user, and wraps them in a BasicDialog
 * with an OK button. Volley failures first go through errorCodeFromVolleyError, which gives them
 * the negative codes -101 to -104. fromErrorCode maps those to connection, network, server and
 * timeout messages. Any code without a case, including the -1 returned for other Volley errors,
 * gets the generic unknown-error text.
 */
package cc.moov.sharedlib.onboarding;

import android.app.Activity;
import android.util.Log;

import cc.moov.sharedlib.ui.BasicDialog;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

public class ErrorMessageHelper {

    /**
     * Plain value holder; the package-private constructor means outside code gets instances only
     * through fromErrorCode.
     */
    public String title;
    public String content;

    ErrorMessageHelper(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /**
     * Every call logs the code and returns a new, non-null instance. The invalid-token case and
     * 764 repeat the default's wording exactly.
     */
    public static ErrorMessageHelper fromErrorCode(int error) {
        Log.i("ErrorMessageHelper", "error = " + error);

        ErrorMessageHelper errorMessageHelper;
        switch (error) {
            case UserApiHelper.ERROR_INVALID_ACCESS_TOKEN:
                errorMessageHelper = new ErrorMessageHelper("An error occured", "Unknown error, please retry");
                break;
            case 734:
                errorMessageHelper = new ErrorMessageHelper("Failed", "You are not logged in");
                break;
            case 764:
                errorMessageHelper = new ErrorMessageHelper("An error occured", "Unknown error, please retry");
                break;
            case 744:
                errorMessageHelper = new ErrorMessageHelper("Failed", "Invalid email address");
                break;
            case UserApiHelper.ERROR_ACCOUNT_EXIST:
                errorMessageHelper = new ErrorMessageHelper("Failed", "Email already taken, please try again");
                break;
            case UserApiHelper.ERROR_ACCESS_DENIED:
                errorMessageHelper = new ErrorMessageHelper("Login failed", "Please check that your email address and password are correct.");
                break;

            case -101:
                errorMessageHelper = new ErrorMessageHelper("Failed", "Sorry, I can't seem to reach the server. Please try again.");
                break;
            case -102:
                errorMessageHelper = new ErrorMessageHelper("Failed", "There was some network problem. Please try again.");
                break;
            case -103:
                errorMessageHelper = new ErrorMessageHelper("Failed", "Sorry, there was some problem with our servers. Please try again..");
                break;
            case -104:
                errorMessageHelper = new ErrorMessageHelper("Failed", "The connection timed out. Please try again.");
                break;

            default:
                errorMessageHelper = new ErrorMessageHelper("An error occured", "Unknown error, please retry");
        }

        return errorMessageHelper;
    }

    /**
     * Returns the dialog unshown so the caller decides when to show it; the registration screen
     * shows it right away.
     */
    public static BasicDialog dialogFromErrorCode(Activity activity, int error) {
        BasicDialog dlg = new BasicDialog(activity);
        ErrorMessageHelper errorMessage = fromErrorCode(error);
        dlg.setTitle(errorMessage.title);
        dlg.setOKButtonText("OK");
        dlg.setMessage(errorMessage.content);
        return dlg;
    }

    /**
     * Order matters: in Volley, NoConnectionError extends NetworkError, so testing it first is
     * what gives it its own code. Unmatched errors return -1.
     */
    public static int errorCodeFromVolleyError(VolleyError error) {
        if (error instanceof NoConnectionError) {
            return -101;
        }
        if (error instanceof NetworkError) {
            return -102;
        }
        if (error instanceof ServerError) {
            return -103;
        }
        if (error instanceof TimeoutError) {
            return -104;
        }

        return -1;
    }
}
