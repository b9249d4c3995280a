/*
 * Stand-in for the Facebook SDK 3.x sign-in service (not rebuilt). There is no Facebook here: a
 * session opens only when the system property "facebook.account" names an account (an email),
 * which only the start or a test sets. It then gets a fresh access token for that account; without
 * the property the sign-in is refused (CLOSED_LOGIN_FAILED). As in the SDK, the status callback runs
 * on the main thread.
 */
package com.facebook;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class Session {
    public static final String ACCOUNT_PROPERTY = "facebook.account";

    /** access token -> the email of the account it was given to */
    private static final Map<String, String> sAccounts = new ConcurrentHashMap<>();
    private static Session sActiveSession;

    private SessionState mState;
    private String mAccessToken;

    public interface StatusCallback {
        void call(Session session, SessionState state, Exception exception);
    }

    public static Session getActiveSession() {
        return sActiveSession;
    }

    /**
     * Signs in as the account the "facebook.account" property names and reports the outcome to the
     * callback. The permissions are not checked: the account's email is always given.
     */
    public static Session openActiveSession(Activity activity, boolean allowLoginUI, List<String> permissions, final StatusCallback callback) {
        // allowLoginUI is ignored and no login screen is ever shown, unlike the SDK.
        final Session session = new Session();
        sActiveSession = session;
        final String account = System.getProperty(ACCOUNT_PROPERTY);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (account != null && !account.isEmpty()) {
                    session.mAccessToken = UUID.randomUUID().toString();
                    sAccounts.put(session.mAccessToken, account);
                    session.mState = SessionState.OPENED;
                    callback.call(session, session.mState, null);
                } else {
                    session.mState = SessionState.CLOSED_LOGIN_FAILED;
                    callback.call(session, session.mState, new FacebookException("Login refused: no Facebook account on this device"));
                }
            }
        });
        return session;
    }

    /**
     * The email of the account an access token was given to, or null for a token never given; for
     * a server stand-in that checks the tokens the app sends it.
     */
    public static String getAccountOfToken(String accessToken) {
        return accessToken != null ? sAccounts.get(accessToken) : null;
    }

    public boolean isOpened() {
        return mState == SessionState.OPENED;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    /**
     * No status callback hears of the close, unlike the SDK's Session.
     */
    public void closeAndClearTokenInformation() {
        mState = SessionState.CLOSED;
        mAccessToken = null;
    }
}
