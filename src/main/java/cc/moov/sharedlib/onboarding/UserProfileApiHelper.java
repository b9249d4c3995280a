/*
 * Sends profile requests to the server's basic-profile endpoint and turns the parsed replies into
 * UserProfile objects for a caller's completion handler. Both methods build the same URL from the
 * ServerConfig base and the user id, send the access token as a header, and enqueue a GsonRequest
 * on the shared ApiHelper queue. Results therefore arrive later through the listeners rather than
 * as return values. The fetch path reads the profile with GET, while the upload path POSTs a JSON
 * body and rebuilds a profile from the reply, parsed with the same response class. Both success
 * listeners copy and translate the same fields, so a change to one mapping should be made in the
 * other too.
 */
package cc.moov.sharedlib.onboarding;

import cc.moov.sharedlib.cloud.ServerConfig;
import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.common.GsonRequest;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UserProfileApiHelper {

    /**
     * The first %s takes the base URL from ServerConfig and the second the user id, so fetch and
     * upload for one user address the same path.
     */
    protected static final String PROFILE_URL_FORMAT = "%s/api/v1/profile/basic/%s";

    /**
     * Header name under which every request sends the session access token.
     */
    protected static final String ACCESS_TOKEN_KEY = "X-Moov-Api-Session";

    /**
     * Enqueues a GET and returns at once. The handler then gets onSuccess with a filled profile,
     * onSuccess with a blank profile on a 404, or onError: -2 when the parsed reply carries an
     * error field, and the code from ErrorMessageHelper.errorCodeFromVolleyError for other
     * failures.
     */
    public static void fetchDictFromServerWithCompletionHandler(final String accessToken, final String userId, final UserProfile.FetchProfileCompletionHandler fetchProfileCompletionHandler) {
        String url = String.format(PROFILE_URL_FORMAT, ServerConfig.getServerURL(), userId);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(ACCESS_TOKEN_KEY, accessToken);

        GsonRequest<UserProfileGsonResponse.FetchProfileResponse> profileRequest = new GsonRequest<UserProfileGsonResponse.FetchProfileResponse>(Request.Method.GET, url,
                null, headers, UserProfileGsonResponse.FetchProfileResponse.class, new Response.Listener<UserProfileGsonResponse.FetchProfileResponse>() {
            @Override
            public void onResponse(UserProfileGsonResponse.FetchProfileResponse fetchProfileResponse) {
                // A reply that parsed but names an error is reported as -2 instead of being turned
                // into a profile.
                if (fetchProfileResponse.getError() == null) {
                    UserProfile userProfile = new UserProfile();
                    // User id and token come from the call arguments, not from the reply.
                    userProfile.setUserId(userId);
                    userProfile.setAccessToken(accessToken);

                    int returnedGender = fetchProfileResponse.getGender();
                    // Only 1 maps to male; 0 and any other number give female.
                    if (returnedGender != 1) {
                        userProfile.setGender(UserProfile.GENDER_FEMALE);
                    } else {
                        userProfile.setGender(UserProfile.GENDER_MALE);
                    }
                    userProfile.setHeight(fetchProfileResponse.getHeight());
                    userProfile.setWeight(fetchProfileResponse.getWeight());
                    userProfile.setLocation(fetchProfileResponse.getLocation());
                    userProfile.setName(fetchProfileResponse.getName());

                    // Server and client choose different final ints to represent units
                    if (fetchProfileResponse.getUnit() == 0)
                        userProfile.setUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getUnit() == 1)
                        userProfile.setUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    // Values other than 0 or 1 leave the height unit untouched, as they do for the
                    // general unit above and the weight unit below.
                    if (fetchProfileResponse.getHeightUnit() == 0)
                        userProfile.setHeightUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getHeightUnit() == 1)
                        userProfile.setHeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    if (fetchProfileResponse.getWeightUnit() == 0)
                        userProfile.setWeightUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getWeightUnit() == 1)
                        userProfile.setWeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    // The reply gives seconds since the epoch; the 1000L literal forces long
                    // arithmetic, so 1,000,000,000 s becomes 1,000,000,000,000 ms without int
                    // overflow.
                    Date birthday = new Date(fetchProfileResponse.getBirthday() * 1000L);
                    userProfile.setBirthday(birthday);

                    // Cleared because every value just came from the server reply.
                    userProfile.setDirty(false);
                    fetchProfileCompletionHandler.onSuccess(userProfile);
                } else {
                    fetchProfileCompletionHandler.onError(-2);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // networkResponse is null when no HTTP reply came back, for example on a timeout,
                // so it is checked before the status code is read.
                if (volleyError.networkResponse != null && volleyError.networkResponse.statusCode == 404) {
                    // no profile on the server yet, hand back an empty one
                    UserProfile userProfile = new UserProfile();
                    // This blank profile has no user id or token set, unlike the one built from a
                    // normal reply.
                    fetchProfileCompletionHandler.onSuccess(userProfile);
                } else {
                    fetchProfileCompletionHandler.onError(ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
                }
            }
        });
        // Only enqueues the request; both listeners run after this method has returned.
        ApiHelper.getSingleton().addRequest(profileRequest);
    }

    /**
     * POSTs the given JSON and reports through onFinish(success, profile, code). It passes true
     * with a rebuilt profile and 0 on success, false with null and -1 when the reply names an
     * error, and false with null and ErrorMessageHelper's code for transport failures. Unlike the
     * fetch, a 404 counts as a failure here.
     */
    public static void uploadToServer(final String accessToken, final String userId, String json, final UserProfile.SyncChangesToServerCompletionHandler syncChangesToServerCompletionHandler) {
        String url = String.format(PROFILE_URL_FORMAT, ServerConfig.getServerURL(), userId);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put(ACCESS_TOKEN_KEY, accessToken);

        // The extra json argument is the request body; the reply uses the fetch response class, so
        // the listener below copies the same fields as the fetch path.
        GsonRequest<UserProfileGsonResponse.FetchProfileResponse> profileRequest = new GsonRequest<UserProfileGsonResponse.FetchProfileResponse>(Request.Method.POST, url,
                null, json, headers, UserProfileGsonResponse.FetchProfileResponse.class, new Response.Listener<UserProfileGsonResponse.FetchProfileResponse>() {
            @Override
            public void onResponse(UserProfileGsonResponse.FetchProfileResponse fetchProfileResponse) {
                if (fetchProfileResponse.getError() == null) {
                    UserProfile userProfile = new UserProfile();
                    userProfile.setUserId(userId);
                    userProfile.setAccessToken(accessToken);

                    int returnedGender = fetchProfileResponse.getGender();
                    if (returnedGender != 1) {
                        userProfile.setGender(UserProfile.GENDER_FEMALE);
                    } else {
                        userProfile.setGender(UserProfile.GENDER_MALE);
                    }
                    userProfile.setHeight(fetchProfileResponse.getHeight());
                    userProfile.setWeight(fetchProfileResponse.getWeight());
                    userProfile.setLocation(fetchProfileResponse.getLocation());
                    userProfile.setName(fetchProfileResponse.getName());

                    // Server and client choose different final ints to represent units
                    if (fetchProfileResponse.getUnit() == 0)
                        userProfile.setUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getUnit() == 1)
                        userProfile.setUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    if (fetchProfileResponse.getHeightUnit() == 0)
                        userProfile.setHeightUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getHeightUnit() == 1)
                        userProfile.setHeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    if (fetchProfileResponse.getWeightUnit() == 0)
                        userProfile.setWeightUnit(UserProfile.UNIT_TYPE_METRIC);
                    else if (fetchProfileResponse.getWeightUnit() == 1)
                        userProfile.setWeightUnit(UserProfile.UNIT_TYPE_IMPERIAL);

                    Date birthday = new Date(fetchProfileResponse.getBirthday() * 1000L);
                    userProfile.setBirthday(birthday);

                    userProfile.setDirty(false);
                    // Code 0 means success; both failure paths pass null for the profile, so
                    // handlers must check the flag before using it.
                    syncChangesToServerCompletionHandler.onFinish(true, userProfile, 0);
                } else {
                    syncChangesToServerCompletionHandler.onFinish(false, null, -1);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Every transport error, a 404 included, ends here as a failure.
                syncChangesToServerCompletionHandler.onFinish(false, null, ErrorMessageHelper.errorCodeFromVolleyError(volleyError));
            }
        });
        ApiHelper.getSingleton().addRequest(profileRequest);
    }

}
