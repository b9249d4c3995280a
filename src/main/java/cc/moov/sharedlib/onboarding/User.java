/*
 * Keeps the signed-in user as a process-wide static and stores it as JSON user data on a single
 * Android account of the app's account type. getCurrentUser restores that account on demand and
 * keeps it only if its access token's domain matches the server URL. setCurrentUser stores a new
 * user. Both go through triggerLogin, which notifies the native bridge and the event bus and may
 * refresh the token. logout removes the account, clearLoginState resets the static state, and
 * syncLoginState reconciles the static user with whatever account the system currently holds.
 */
package cc.moov.sharedlib.onboarding;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.app.Activity;
import android.os.Bundle;

import cc.moov.OutputGlobals;
import cc.moov.androidbridge.AndroidBridge;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.R;
import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApplicationContextReference;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class User implements Serializable {
    /**
     * Carries no data and is posted from triggerLogin and clearLoginState alike, so subscribers
     * must call getCurrentUser to learn whether a user is now signed in or out.
     */
    public static class UserLoginChangeEvent {
    }

    /**
     * Only fields marked with Expose go into the account JSON, so mPassword and mUserProfile never
     * reach the stored account data.
     */
    @Expose
    @SerializedName("userId")
    protected String mUserId;

    @Expose
    @SerializedName("email")
    protected String mEmail;

    @Expose
    @SerializedName("type")
    protected UserType mType = UserType.NOT_REGISTERED_USER;

    @Expose
    @SerializedName("sessionId")
    protected String mSessionId;

    @Expose
    @SerializedName("accessToken")
    protected String mAccessToken;

    /**
     * Epoch milliseconds, compared with the current time in refreshAccessTokenWhenNeeded; the
     * default of 0 counts as already expired.
     */
    @Expose
    @SerializedName("accessTokenExpiryTime")
    protected long mAccessTokenExpiryTime;

    protected String mPassword;

    protected transient UserProfile mUserProfile;

    /**
     * Shared by every static method; null means not loaded yet or signed out, and getCurrentUser
     * retries the stored account on each call while it stays null.
     */
    protected static User sCurrentUser;
    private static AccountManager sAccountManager;
    /**
     * Activities stay in this set until unregistered or finished by
     * killAllActivitiesThatShouldEndWhenLoggedIn, which syncLoginState calls once a stored account
     * is restored.
     */
    private static HashSet<Activity> mLoginListeners = new HashSet<Activity>();

    private static final String ACCOUNT_DATA_KEY = "userData";

    public long getAccessTokenExpiryTime() {
        return mAccessTokenExpiryTime;
    }

    public void setAccessTokenExpiryTime(long accessTokenExpiryTime) {
        mAccessTokenExpiryTime = accessTokenExpiryTime;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPassword() {
        return mPassword;
    }

    public void setPassword(String password) {
        this.mPassword = password;
    }

    public String getUserId() {
        return mUserId;
    }

    public void setUserId(String userId) {
        this.mUserId = userId;
    }

    public String getSessionId() {
        return mSessionId;
    }

    public void setSessionId(String sessionId) {
        this.mSessionId = sessionId;
    }

    public String getAccessToken() {
        return mAccessToken;
    }

    public void setAccessToken(String accessToken) {
        this.mAccessToken = accessToken;
    }

    public UserType getType() {
        return mType;
    }

    public void setType(UserType type) {
        this.mType = type;
    }

    public enum UserType {
        NOT_REGISTERED_USER, EMAIL_USER, FACEBOOK_USER
    }

    public void setUserProfile(UserProfile userProfile) {
        this.mUserProfile = userProfile;
    }

    public UserProfile getUserProfile() {
        // When no profile is held, a locally stored one is used and its local changes are pushed.
        // Otherwise an empty profile carrying this user's id and token stands in. In both cases a
        // server fetch then starts, and on success it replaces mUserProfile and saves it.
        if (mUserProfile == null) {
            mUserProfile = UserProfile.loadFromAccountManager(mUserId);
            if (mUserProfile != null) {
                // if there is changes in local, try to sync to the server
                mUserProfile.syncChangesToServer(null);
            } else {
                // no local profile yet; start with an empty one until the server responds
                mUserProfile = new UserProfile();
                mUserProfile.setAccessToken(getAccessToken());
                mUserProfile.setUserId(getUserId());
            }

            // The fetch starts only while no profile was held, so later calls return the cached
            // object without contacting the server; onError keeps the local or empty profile.
            UserProfile.fetchFromServer(mAccessToken, mUserId, new UserProfile.FetchProfileCompletionHandler() {
                @Override
                public void onSuccess(UserProfile userProfile) {
                    OutputGlobals.cloud("fetch access token and user profile success, email: %s, profile.is_complete = %s",
                            User.this.getEmail(),
                            userProfile.isComplete() ? "true" : "false");
                    User.this.setUserProfile(userProfile);
                    userProfile.saveToPreference();
                }

                @Override
                public void onError(int error) {
                    OutputGlobals.cloud("fetch profile failed, error = %d", error);
                }
            });
        }
        return mUserProfile;
    }

    /**
     * The account is written before the profile is looked up by mUserId, and triggerLogin(true)
     * runs last so listeners see the stored user; currentUser must be non-null.
     */
    public static void setCurrentUser(User currentUser) {
        sCurrentUser = currentUser;
        sCurrentUser.saveToAccountManager();
        if (sCurrentUser.mUserProfile == null) {
            sCurrentUser.mUserProfile = UserProfile.loadFromAccountManager(sCurrentUser.mUserId);
        }
        if (sCurrentUser.mUserProfile != null) {
            sCurrentUser.mUserProfile.saveToPreference();
        }
        triggerLogin(true);
    }

    public static void triggerLogin(boolean userJustLoggedIn) {
        // Long.valueOf throws NumberFormatException when the user id is null or not numeric, so a
        // current user with a numeric id is required here.
        long user_id = Long.valueOf(sCurrentUser.getUserId());
        String accessToken = sCurrentUser.getAccessToken();
        String name = null;
        // getUserProfile may create a placeholder and start a fetch, so the name sent here is
        // whatever the held profile has at this moment.
        if (sCurrentUser.getUserProfile() != null) {
            name = sCurrentUser.getUserProfile().getName();
        }
        String email = sCurrentUser.getEmail();

        AndroidBridge.fireCloudUserSessionChangedEvent(user_id, accessToken, name, email);
        if (userJustLoggedIn) {
            AndroidBridge.fireCloudUserLoggedInEvent(user_id);
        }
        EventBusFactory.getDefaultBus().post(new UserLoginChangeEvent());

        sCurrentUser.refreshAccessTokenWhenNeeded();
    }

    public static User getCurrentUser() {
        if (sCurrentUser == null) {
            User user = loadFromAccountManager();
            if (user != null) {
                sCurrentUser = user;
                // check url
                ApiAccessSignatureSet accessSignatureSet = ApiAccessSignatureSet.deserialize(sCurrentUser.getAccessToken());
                if (accessSignatureSet != null &&
                        accessSignatureSet.parameters != null &&
                        accessSignatureSet.parameters.domain != null &&
                        ServerConfig.getServerURL().contains(accessSignatureSet.parameters.domain)) {
                    // false: restoring a saved session fires the session-changed event but not the
                    // logged-in event.
                    triggerLogin(false);
                } else {
                    // invalid user
                    sCurrentUser = null;
                    return null;
                }
            }
        }

        return sCurrentUser;
    }

    private static AccountManager getAccountManager() {
        if (sAccountManager == null) {
            sAccountManager = AccountManager.get(ApplicationContextReference.getContext());
        }
        return sAccountManager;
    }

    /*********************
     * Serialization of user
     ******************/

    private String toKeychainJson() {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(this, User.class);
    }

    private static User fromKeychainJson(String json) {
        return new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(json, User.class);
    }

    /*****************
     * Keychain Information
     *****************/

    private static Account getAccountFromAccountManager() {
        final String account_type = ApplicationContextReference.getContext().getResources().getString(R.string.account_type);
        final AccountManager accountManager = getAccountManager();
        Account[] accounts = accountManager.getAccountsByType(account_type);

        // When several accounts of this type exist, only the first returned is read, written or
        // removed anywhere in this class.
        return (accounts.length > 0) ? accounts[0] : null;
    }

    private static void removeCurrentAccount(AccountManagerCallback<Boolean> callback) {
        Account acc = getAccountFromAccountManager();
        if (acc != null) {
            AccountManager accountManager = getAccountManager();
            accountManager.removeAccount(acc, callback, null);
        }
    }

    private void saveToAccountManager() {
        final String json = toKeychainJson();
        // Only one account of this type is kept. getAccountFromAccountManager reads accounts[0],
        // so an account with the same email is updated in place, and any other is removed before
        // adding the new one.
        Account existing = getAccountFromAccountManager();
        if (existing != null && existing.name.equals(mEmail)) {
            getAccountManager().setUserData(existing, ACCOUNT_DATA_KEY, json);
            if (mUserProfile != null) {
                mUserProfile.saveToPreference();
            }
            return;
        }
        removeCurrentAccount(null);

        final String account_type = ApplicationContextReference.getContext().getResources().getString(R.string.account_type);
        Account newAccount = new Account(mEmail, account_type);
        Bundle userData = new Bundle();
        userData.putString(ACCOUNT_DATA_KEY, json);

        // The password is null; the account exists only to hold the JSON under ACCOUNT_DATA_KEY.
        getAccountManager().addAccountExplicitly(newAccount, null, userData);
        if (mUserProfile != null) {
            mUserProfile.saveToPreference();
        }
    }

    public static String getAccountDataByKey(String key) {
        Account acc = getAccountFromAccountManager();
        if (acc != null) {
            AccountManager accountManager = getAccountManager();
            return accountManager.getUserData(acc, key);
        }
        return null;
    }

    /**
     * Does nothing when no account exists, so values can only be stored after a user has been
     * saved.
     */
    public static void saveAccountDataByKey(String key, String value) {
        Account acc = getAccountFromAccountManager();
        if (acc != null) {
            AccountManager accountManager = getAccountManager();
            accountManager.setUserData(acc, key, value);
        }
    }

    private static User loadFromAccountManager() {
        String json = getAccountDataByKey(ACCOUNT_DATA_KEY);
        if (json != null) {
            return fromKeychainJson(json);
        }
        return null;
    }

    /*********** API Functions *********/
    public void refreshAccessToken() {
        // On success the new token and expiry are written back to the account; onError leaves the
        // old token in place and nothing retries.
        UserApiHelper.getAccessToken(this, new UserApiHelper.GetAccessTokenCompletionHandler() {
            @Override
            public void onResponse(String accessToken, long accessTokenExpiryTime) {
                User.this.setAccessToken(accessToken);
                User.this.setAccessTokenExpiryTime(accessTokenExpiryTime);
                User.this.saveToAccountManager();
            }

            @Override
            public void onError(int code) {

            }
        });
    }

    public void refreshAccessTokenWhenNeeded() {
        Date currentTime = Calendar.getInstance().getTime();
        long currentTimestamp = currentTime.getTime();
        // one week
        long expirationValidThreshold = 7 * 24 * 60 * 60 * 1000L;

        long timeToExpire = getAccessTokenExpiryTime() - currentTimestamp;
        if (timeToExpire < expirationValidThreshold) {
            refreshAccessToken();
        }
    }

    public interface AccountListener {
        public void onFinishLogout();
    }

    public static void logout(final AccountListener listener) {
        removeCurrentAccount(new AccountManagerCallback<Boolean>() {
            @Override
            public void run(AccountManagerFuture<Boolean> future) {
                try {
                    future.getResult();
                } catch (Exception e) {
                    OutputGlobals.system_w("exception when remove account, msg: " + e.getMessage());
                }

                // Runs whether or not removal succeeded, since a failing getResult is only logged;
                // listener must be non-null.
                clearLoginState();
                listener.onFinishLogout();
            }
        });
    }

    public static void clearLoginState() {
        sCurrentUser = null;
        // User id 0 with a null token, name and email tells the bridge there is no session.
        AndroidBridge.fireCloudUserSessionChangedEvent(0, null, null, null);
        EventBusFactory.getDefaultBus().post(new UserLoginChangeEvent());

        UserApiHelper.clearFacebookToken();
    }

    public static void registerFinishOnLoginEvent(Activity activity) {
        mLoginListeners.add(activity);
    }

    public static void unregisterFinishOnLoginEvent(Activity activity) {
        mLoginListeners.remove(activity);
    }

    public static void killAllActivitiesThatShouldEndWhenLoggedIn() {
        // Finishing each activity before clearing the set leaves no references to finished
        // activities behind.
        for (Activity activity : mLoginListeners) {
            activity.finish();
        }
        mLoginListeners.clear();
    }

    public static void syncLoginState() {
        Account acc = getAccountFromAccountManager();
        // Three cases are handled: an account appeared while no user is loaded, the account
        // vanished, or the account now has a different email. In the last branch acc is non-null,
        // because the second branch already caught a missing account.
        if (sCurrentUser == null && acc != null) {
            if (getCurrentUser() != null) {
                killAllActivitiesThatShouldEndWhenLoggedIn();
            }

        } else if (sCurrentUser != null && acc == null) {
            clearLoginState();

        } else if (sCurrentUser != null && !sCurrentUser.getEmail().equals(acc.name)) {
            // After clearing, getCurrentUser reloads the user from the current account and, if the
            // domain check passes, fires triggerLogin(false).
            clearLoginState();
            // relogin.. and call trigger
            getCurrentUser();
        }
    }
}
