/*
 * Static helpers for account onboarding against the server: email login, Facebook login, sign-up,
 * email-availability check, password reset and access-token fetch. Each call queues a Volley
 * GsonRequest on the ApiHelper singleton and reports back later through one of the nested handler
 * interfaces. Both login paths first drop the stored session cookie and any Facebook token. Once
 * the server accepts the credentials, they read the new session id from the shared cookie store
 * and hand off to fetchAccessTokenAndFillUser, which fetches an access token and then the profile
 * before reporting success. A successful signUp calls loginWithEmail, so a new account also ends
 * up logged in.
 */
package cc.moov.sharedlib.onboarding;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import cc.moov.OutputGlobals;
import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.common.GsonRequest;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.Request;
import com.facebook.Session;
import com.facebook.SessionState;
import com.facebook.model.GraphUser;

import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Using Volley library for networking connection
 */
public class UserApiHelper {
    protected static final String TAG = UserApiHelper.class.getSimpleName();
    /**
     * Takes two arguments, the server URL and then the email, which is placed into the path as
     * given without encoding; the other formats take only the server URL.
     */
    protected static final String EMAIL_AVAILABILITY_URL_FORMAT = "%s/api/v1/account/email_available/%s";
    protected static final String SIGN_UP_URL_FORMAT = "%s/api/v1/account/register";
    protected static final String LOGIN_URL_FORMAT = "%s/api/v1/account/login";
    protected static final String ACCESS_TOKEN_URL_FORMAT = "%s/api/v1/my_access_token";
    protected static final String FB_LOGIN_URL_FORMAT = "%s/api/v1/account/facebook_login";
    protected static final String RESET_PASSWORD_URL_FORMAT = "%s/api/v1/account/send_reset_password_email";
    /**
     * Name of the session cookie; deleteCookies and getSessionIdFromCookie look it up among the
     * cookies stored for the server URL.
     */
    protected static final String SESSION_ID_KEY = "MOOV_SESSIONID";

    /**
     * Codes 0, 3, 4, 1001 and 1002 are produced by this class's own checks, not by the server.
     */
    public static final int ERROR_SUCCESSFUL = 0;
    public static final int ERROR_FETCH_PROFILE = 3;
    public static final int ERROR_FETCH_ACCESS_TOKEN = 4;
    public static final int ERROR_FACEBOOK_LOGIN_FAILED = 1001;
    public static final int ERROR_FACEBOOK_NO_EMAIL = 1002;
    // from online API
    public static final int ERROR_ACCESS_DENIED = 745;
    public static final int ERROR_ACCOUNT_EXIST = 743;
    public static final int ERROR_ACCOUNT_NOT_EXIST = 762;
    public static final int ERROR_INVALID_ACCESS_TOKEN = 746;
    // from volley response error
    public static final int ERROR_NETWORK = -1;
    public static final int ERROR_UNKNOWN = -2;


    /**
     * Callbacks for signUp; onSuccess fires only after the follow-up login and its token and
     * profile fetch have completed.
     */
    public interface SignUpCompletionHandler {
        void onSuccess(User user);

        void onFailed(int errorCode);
    }

    /**
     * onResponse carries the server's verdict; onError is used only when the request itself fails,
     * with a code from ErrorMessageHelper.
     */
    public interface EmailIsAvailableCheckHandler {
        void onResponse(boolean isAvailable);

        void onError(int errorCode);
    }

    public interface LoginCompletionHandler {
        void onSuccess(User user);

        void onFailed(int errorCode);
    }

    /**
     * expirationTick is the expire_tick value from the reply's signature parameters, passed on
     * unchanged.
     */
    public interface GetAccessTokenCompletionHandler {
        void onResponse(String accessToken, long expirationTick);

        void onError(int errorCode);
    }

    public interface ResetPasswordCompletionHandler {
        void onSuccess();

        void onError(int errorCode);
    }

    /**
     * POSTs email and password. On acceptance it builds an EMAIL_USER and chains into
     * fetchAccessTokenAndFillUser, so the handler's onSuccess arrives only after the token and
     * profile are in.
     */
    public static void loginWithEmail(final String email, String password, final LoginCompletionHandler loginCompletionHandler) {
        OutputGlobals.cloud("Logging in with email: " + email);
        // The old session cookie is removed before posting so that a previous account's session id
        // is not read back as this user's after the reply.
        deleteCookies();
        clearFacebookToken();
        final String loginURL = String.format(LOGIN_URL_FORMAT, ServerConfig.getServerURL());

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        ApiHelper apiHelper = ApiHelper.getSingleton();
        apiHelper.addRequest(new GsonRequest<UserGsonResponse.LoginResponse>(com.android.volley.Request.Method.POST, loginURL, params, UserGsonResponse.LoginResponse.class, new Response.Listener<UserGsonResponse.LoginResponse>() {
            @Override
            public void onResponse(UserGsonResponse.LoginResponse loginResponse) {
                UserGsonResponse.UserError loginError = loginResponse.getError();
                // Any error object, whatever its code, counts as failure; the handler always gets
                // ERROR_ACCESS_DENIED and the server's code is only logged.
                if (loginError == null) {
                    Log.i(TAG, String.format("login success with user_id: %s email:%s", loginResponse.getUserInfo().getId(), loginResponse.getUserInfo().getEmail()));
                    OutputGlobals.cloud("Login success with user id: %s, email: %s", loginResponse.getUserInfo().getId(), loginResponse.getUserInfo().getEmail());
                    final User user = new User();
                    user.setUserId(loginResponse.getUserInfo().getId());
                    user.setEmail(loginResponse.getUserInfo().getEmail());
                    // Read after the reply so that the session cookie stored from this response is
                    // the one picked up; null if none is found.
                    user.setSessionId(getSessionIdFromCookie());
                    user.setType(User.UserType.EMAIL_USER);

                    // false leaves the current user unchanged; the caller decides whether to store
                    // this user.
                    fetchAccessTokenAndFillUser(user, loginCompletionHandler, false);
                } else {
                    OutputGlobals.cloud("Login failed email: %s, error_code: %d", email, loginError.getCode());
                    Log.e(TAG, String.format("error code: %d", loginError.getCode()));
                    loginCompletionHandler.onFailed(UserApiHelper.ERROR_ACCESS_DENIED);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                OutputGlobals.cloud("Login failed with email: %s, volley error: %s", email, volleyError.getMessage());
                // Every Volley failure, including HTTP error statuses, becomes ERROR_NETWORK here,
                // whereas other methods translate it through ErrorMessageHelper.
                loginCompletionHandler.onFailed(ERROR_NETWORK);
            }
        }
        ));
    }

    /**
     * Opens a Facebook session with three read permissions and asks the Graph API for the user's
     * email. It then POSTs the Facebook access token to the server and, on acceptance, runs the
     * same token-and-profile chain as email login. The status callback can fire for several
     * session states; only an opened session and CLOSED_LOGIN_FAILED lead to handler calls.
     */
    public static void loginFacebook(final Activity activity, final LoginCompletionHandler loginCompletionHandler) {
        OutputGlobals.cloud("Logging in with facebook");
        deleteCookies();
        clearFacebookToken();

        // Set permission list,& add a callback.
        List<String> permissionList = new ArrayList<>();
        permissionList.add("public_profile");
        permissionList.add("email");
        permissionList.add("user_birthday");

        // The true argument allows the SDK to show its login UI on the given activity.
        Session.openActiveSession(activity, true, permissionList, new Session.StatusCallback() {
            @Override
            public void call(Session session, SessionState state, Exception e) {
                Log.i(TAG, String.format("facebook login state: %s", state.toString()));

                OutputGlobals.cloud("facebook login state: %s", state.toString());
                if (session.isOpened()) {
                    // Captured here because the later server request needs it inside the nested
                    // callbacks.
                    final String accessToken = session.getAccessToken();
                    Log.d(TAG, "get Facebook access token");
                    Request request = Request.newMeRequest(session, new Request.GraphUserCallback() {
                        @Override
                        public void onCompleted(GraphUser graphUser, com.facebook.Response response) {
                            Log.i(TAG, "facebook email = " + (graphUser != null ? graphUser.getProperty("email") : null));
                            // The response error is checked first because graphUser can be null on
                            // failure, and the next branch dereferences it.
                            if (response.getError() != null) {
                                loginCompletionHandler.onFailed(ERROR_FACEBOOK_LOGIN_FAILED);
                            } else if (graphUser.getProperty("email") == null || !(graphUser.getProperty("email") instanceof String) || ((String) graphUser.getProperty("email")).length() == 0) {
                                loginCompletionHandler.onFailed(ERROR_FACEBOOK_NO_EMAIL);
                            } else {
                                Map<String, String> params = new HashMap<>();
                                // Only the Facebook token is posted; the email read above serves
                                // only as the check.
                                params.put("access_token", accessToken);
                                OutputGlobals.cloud("facebook login success, logging into our server");

                                String fbLoginURL = String.format(FB_LOGIN_URL_FORMAT, ServerConfig.getServerURL());
                                GsonRequest<UserGsonResponse.FBLoginResponse> getGsonRequest = new GsonRequest<UserGsonResponse.FBLoginResponse>(com.android.volley.Request.Method.POST, fbLoginURL, params, UserGsonResponse.FBLoginResponse.class, new Response.Listener<UserGsonResponse.FBLoginResponse>() {
                                    @Override
                                    public void onResponse(UserGsonResponse.FBLoginResponse fbLoginResponse) {
                                        if (fbLoginResponse.getError() != null) {
                                            Log.d(TAG, "get basic information with facebook access token failed!");
                                            OutputGlobals.cloud("get basic information with facebook access token failed!");
                                            // Any error object maps to ERROR_INVALID_ACCESS_TOKEN,
                                            // whatever code the server sent.
                                            loginCompletionHandler.onFailed(ERROR_INVALID_ACCESS_TOKEN);
                                        } else {
                                            User user = new User();
                                            user.setEmail(fbLoginResponse.getUserInfo().getEmail());
                                            user.setSessionId(getSessionIdFromCookie());
                                            user.setUserId(fbLoginResponse.getUserInfo().getId());
                                            user.setType(User.UserType.FACEBOOK_USER);
                                            // As in email login, the session id is taken from the
                                            // cookie the server reply just set, and the current
                                            // user is not set here.
                                            fetchAccessTokenAndFillUser(user, loginCompletionHandler, false);
                                            OutputGlobals.cloud("basic information with facebook access token success, email: %s", fbLoginResponse.getUserInfo().getEmail());
                                        }
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError volleyError) {
                                        OutputGlobals.cloud("Login with facebook failed, volley error: %s", volleyError.getMessage());
                                        Log.d(TAG, "get basic information with facebook access token failed!");
                                        loginCompletionHandler.onFailed(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
                                    }
                                }
                                );
                                ApiHelper.getSingleton().addRequest(getGsonRequest);
                            }
                        }
                    });
                    // Limits the me request to the email field so the callback above can read that
                    // property.
                    Bundle params = request.getParameters();
                    params.putString("fields", "email");
                    request.setParameters(params);
                    request.executeAsync();
                } else if (state == SessionState.CLOSED_LOGIN_FAILED) {
                    loginCompletionHandler.onFailed(ERROR_FACEBOOK_LOGIN_FAILED);
                }
            }
        });
    }

    /**
     * Registers the account, then logs in with the same credentials; signUp itself deletes no
     * cookie, since loginWithEmail does that.
     */
    public static void signUp(final String email, final String password, final String username, final SignUpCompletionHandler signUpCompletionHandler) {

        OutputGlobals.cloud("Signing up with email: %s", email);

        String signUpURL = String.format(SIGN_UP_URL_FORMAT, ServerConfig.getServerURL());

        clearFacebookToken();

        Map<String, String> params = new HashMap<>();
        params.put("email", email);
        params.put("password", password);
        params.put("user_name", username);

        GsonRequest<UserGsonResponse.SignUpResponse> getGsonRequest = new GsonRequest<UserGsonResponse.SignUpResponse>(com.android.volley.Request.Method.POST, signUpURL, params, UserGsonResponse.SignUpResponse.class, new Response.Listener<UserGsonResponse.SignUpResponse>() {
            @Override
            public void onResponse(UserGsonResponse.SignUpResponse signupResponse) {

                UserGsonResponse.SignUpResponse.UserError signUpResponseError = signupResponse.getError();
                // Here an error object with code 0 still counts as success, unlike loginWithEmail,
                // where any error object fails.
                if (signUpResponseError == null || signUpResponseError.getCode() == 0) {

                    OutputGlobals.cloud("Signup success with email: %s, now logging in", email);

                    // If this login fails, the account already exists on the server, but the
                    // caller only sees onFailed with the login's code.
                    loginWithEmail(email, password, new LoginCompletionHandler() {
                        @Override
                        public void onSuccess(User user) {
                            OutputGlobals.cloud("Signup and login success with email: %s", email);
                            signUpCompletionHandler.onSuccess(user);
                        }

                        @Override
                        public void onFailed(int errorCode) {
                            OutputGlobals.cloud("Signup success but login failed with email: %s", email);
                            signUpCompletionHandler.onFailed(errorCode);
                        }
                    });
                } else {
                    OutputGlobals.cloud("Signup failed with email: %s, error_code: %d", email, signUpResponseError.getCode());
                    // Both branches pass on the server's code; 743 is singled out but forwarded
                    // unchanged.
                    if (signUpResponseError.getCode() == ERROR_ACCOUNT_EXIST) {
                        signUpCompletionHandler.onFailed(ERROR_ACCOUNT_EXIST);
                    } else {
                        signUpCompletionHandler.onFailed(signUpResponseError.getCode());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                OutputGlobals.cloud("Signup failed with email: %s, volley error: %s", email, volleyError.getMessage());
                // As in loginWithEmail, every transport failure becomes ERROR_NETWORK.
                signUpCompletionHandler.onFailed(ERROR_NETWORK);
            }
        });
        ApiHelper.getSingleton().addRequest(getGsonRequest);
    }

    /**
     * GETs the availability endpoint with the email in the path and reports the answer as a
     * boolean.
     */
    public static void emailIsAvailable(final String email, final EmailIsAvailableCheckHandler checkHandler) {
        String urlString = String.format(EMAIL_AVAILABILITY_URL_FORMAT, ServerConfig.getServerURL(), email);
        GsonRequest<UserGsonResponse.EmailAvailableResponse> getEmailRequest = new GsonRequest<UserGsonResponse.EmailAvailableResponse>(com.android.volley.Request.Method.GET, urlString, null, UserGsonResponse.EmailAvailableResponse.class, new Response.Listener<UserGsonResponse.EmailAvailableResponse>() {
            @Override
            public void onResponse(UserGsonResponse.EmailAvailableResponse emailAvailableResponse) {
                // A missing error or code 0 means available; any non-zero code, not only
                // ERROR_ACCOUNT_EXIST, reports false.
                if (emailAvailableResponse.getError() == null || emailAvailableResponse.getError().getCode() == 0) {
                    checkHandler.onResponse(true);
                } else {
                    checkHandler.onResponse(false);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                android.util.Log.w("UserApiHelper", "error in email is available, error = " + volleyError);
                checkHandler.onError(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
            }
        });
        ApiHelper.getSingleton().addRequest(getEmailRequest);
    }

    /**
     * Removes the first MOOV_SESSIONID cookie stored for the server URI and stops at that match.
     */
    public static void deleteCookies() {
        try {
            URI mainDomainURI = new URI(ServerConfig.getServerURL());
            List<HttpCookie> cookies = ApiHelper.getSingleton().getCookieManager().getCookieStore().get(mainDomainURI);
            for (HttpCookie cookie : cookies) {
                if (cookie.getName().equals(SESSION_ID_KEY)) {
                    ApiHelper.getSingleton().getCookieManager().getCookieStore().remove(mainDomainURI, cookie);
                    break;
                }
            }
        } catch (URISyntaxException e) {
            // invalid server URL: nothing to delete
        }
    }

    /**
     * Returns the value of the first MOOV_SESSIONID cookie stored for the server URI. It returns
     * null when there is no such cookie, when the store returns a null list, or when the server
     * URL cannot be parsed.
     */
    public static String getSessionIdFromCookie() {
        String session_id = null;
        try {
            URI mainDomainURI = new URI(ServerConfig.getServerURL());
            List<HttpCookie> cookies = ApiHelper.getSingleton().getCookieManager().getCookieStore().get(mainDomainURI);
            if (cookies != null) {
                for (HttpCookie cookie : cookies) {
                    if (cookie.getName().equals(SESSION_ID_KEY)) {
                        session_id = cookie.getValue();
                        break;
                    }
                }
            }
        } catch (URISyntaxException e) {
            // invalid server URL: no session id
        }
        return session_id;
    }

    /**
     * Two chained requests: a GET for an access token with no parameters of its own, then a
     * profile fetch with that token and the user id. The profile is saved to preferences before
     * onSuccess. With setPermanently true, the user becomes current as soon as the token arrives,
     * before the profile fetch, so a later profile failure leaves it set. Both callers in this
     * class pass false.
     */
    private static void fetchAccessTokenAndFillUser(final User user, final LoginCompletionHandler completionHandler,
                                                    final boolean setPermanently) {
        OutputGlobals.cloud("Start fetch access token and fill user with email: %s", user.getEmail());

        String accessTokenURL = String.format(ACCESS_TOKEN_URL_FORMAT, ServerConfig.getServerURL());
        GsonRequest<UserGsonResponse.AccessTokenResponse> getAccessTokenRequest = new GsonRequest<UserGsonResponse.AccessTokenResponse>(com.android.volley.Request.Method.GET, accessTokenURL, null, UserGsonResponse.AccessTokenResponse.class, new Response.Listener<UserGsonResponse.AccessTokenResponse>() {
            @Override
            public void onResponse(UserGsonResponse.AccessTokenResponse accessTokenResponse) {
                // Any error object leads to ERROR_FETCH_ACCESS_TOKEN; the server's code is only
                // logged.
                if (accessTokenResponse.getError() == null) {
                    user.setAccessToken(accessTokenResponse.getAccessToken());
                    // The expiry comes from the nested api_access_signature_set parameters, not
                    // from the top level of the reply.
                    user.setAccessTokenExpiryTime(accessTokenResponse.getApiAccessSignatureSet().getParameters().getExpireTick());
                    if (setPermanently) {
                        User.setCurrentUser(user);
                    }
                    OutputGlobals.cloud("fetch access token done, start fetch user profile, email: %s", user.getEmail());
                    UserProfile.fetchFromServer(user.getAccessToken(), user.getUserId(), new UserProfile.FetchProfileCompletionHandler() {
                        @Override
                        public void onSuccess(UserProfile userProfile) {
                            OutputGlobals.cloud("fetch access token and user profile success, email: %s, profile.is_complete = %s", user.getEmail(), userProfile.isComplete() ? "true" : "false");
                            user.setUserProfile(userProfile);
                            userProfile.saveToPreference();
                            completionHandler.onSuccess(user);
                        }

                        @Override
                        public void onError(int errorCode) {
                            Log.d(TAG, "fetch profile failed");
                            OutputGlobals.cloud("fetch profile failed, error = %d", errorCode);
                            // The profile fetch's error code is forwarded unchanged.
                            completionHandler.onFailed(errorCode);
                        }
                    });
                } else {
                    Log.d(TAG, String.format("get access token fail, error code: %d", accessTokenResponse.getError().getCode()));
                    OutputGlobals.cloud("get access token fail, error code: %d", accessTokenResponse.getError().getCode());
                    completionHandler.onFailed(ERROR_FETCH_ACCESS_TOKEN);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                Log.d(TAG, "fetch access token failed!");
                OutputGlobals.cloud("fetch access token failed, volley error: %s", volleyError.getMessage());
                completionHandler.onFailed(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
            }
        });
        ApiHelper.getSingleton().addRequest(getAccessTokenRequest);
    }

    /**
     * Sends the same token request as fetchAccessTokenAndFillUser but only reports the token and
     * expiry. The user is read for logging and is not modified.
     */
    public static void getAccessToken(final User user, final GetAccessTokenCompletionHandler completionHandler) {

        OutputGlobals.cloud("Start get access token for email: %s", user.getEmail());

        String accessTokenURL = String.format(ACCESS_TOKEN_URL_FORMAT, ServerConfig.getServerURL());
        GsonRequest<UserGsonResponse.AccessTokenResponse> getAccessTokenRequest = new GsonRequest<UserGsonResponse.AccessTokenResponse>(com.android.volley.Request.Method.GET, accessTokenURL, null, UserGsonResponse.AccessTokenResponse.class, new Response.Listener<UserGsonResponse.AccessTokenResponse>() {
            @Override
            public void onResponse(UserGsonResponse.AccessTokenResponse accessTokenResponse) {
                if (accessTokenResponse.getError() != null) {
                    OutputGlobals.cloud("get access token failed for email: %s", user.getEmail());
                    // completionHandler may be null; every callback checks it, so a caller can
                    // fire the request and ignore the result.
                    if (completionHandler != null) {
                        completionHandler.onError(ERROR_FETCH_ACCESS_TOKEN);
                    }
                } else {
                    OutputGlobals.cloud("get access token success for email: %s", user.getEmail());
                    if (completionHandler != null) {
                        completionHandler.onResponse(accessTokenResponse.getAccessToken(), accessTokenResponse.getApiAccessSignatureSet().getParameters().getExpireTick());
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                OutputGlobals.cloud("get access token failed for email: %s, volley error: %s", user.getEmail(), volleyError.getMessage());
                if (completionHandler != null) {
                    completionHandler.onError(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
                }
            }
        });
        ApiHelper.getSingleton().addRequest(getAccessTokenRequest);
    }

    /**
     * The reply is parsed as a SignUpResponse because only its error field is read.
     */
    public static void resetPassword(final String email, final ResetPasswordCompletionHandler completionHandler) {
        String urlString = String.format(RESET_PASSWORD_URL_FORMAT, ServerConfig.getServerURL());

        Map<String, String> params = new HashMap<>();
        params.put("email", email);

        GsonRequest<UserGsonResponse.SignUpResponse> getGsonRequest = new GsonRequest<UserGsonResponse.SignUpResponse>(com.android.volley.Request.Method.POST, urlString, params, UserGsonResponse.SignUpResponse.class, new Response.Listener<UserGsonResponse.SignUpResponse>() {
            @Override
            public void onResponse(UserGsonResponse.SignUpResponse signupResponse) {
                if (signupResponse.getError() != null) {
                    // A 762 reply is reported as success, so callers get the same result whether
                    // or not the email has an account.
                    if (signupResponse.getError().getCode() == ERROR_ACCOUNT_NOT_EXIST) {
                        completionHandler.onSuccess();
                    } else {
                        // Every other server error gives -1, the same value as ERROR_NETWORK.
                        completionHandler.onError(-1);
                    }
                } else {
                    completionHandler.onSuccess();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A null handler is skipped on the transport-error path.
                if (completionHandler != null) {
                    completionHandler.onError(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
                }
            }
        });
        ApiHelper.getSingleton().addRequest(getGsonRequest);
    }

    /**
     * Closes the active Facebook session and clears its cached token, so the next
     * openActiveSession does not reuse it; this is a no-op when no session is active.
     */
    public static void clearFacebookToken() {
        if (Session.getActiveSession() != null) {
            Session.getActiveSession().closeAndClearTokenInformation();
        }
    }
}
