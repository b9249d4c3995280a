/*
 * Volley request that sends a caller-supplied string as a JSON body and parses the response JSON
 * into T using the given Gson and target type. getHeaders adds the current user's session token
 * when there is one, a user agent and a fixed client version. The parsed object reaches the
 * success listener through deliverResponse, and Volley routes failures to the error listener
 * handed to the superclass.
 */
package cc.moov.sharedlib.models;

import cc.moov.sharedlib.common.ApiHelper;
import cc.moov.sharedlib.onboarding.User;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class StringBodyRequest<T> extends Request<T> {
    private final Gson mGson;
    /**
     * Either a Class or a generic Type; the Type constructor allows targets such as a
     * parameterized List that a Class cannot express.
     */
    private final Type mType;
    private final Response.Listener<T> mListener;
    private final String mBody;

    /**
     * Make a request with a string body and return a parsed object from JSON.
     *
     * @param url URL of the request to make
     * @param clazz Relevant class object, for Gson's reflection
     **/
    public StringBodyRequest(int method, String url, String body, Gson gson, Class<T> clazz,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mType = clazz;
        mGson = gson;
        mListener = listener;
        mBody = body;
    }

    public StringBodyRequest(int method, String url, String body, Gson gson, Type typeOfT,
                             Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        mType = typeOfT;
        mGson = gson;
        mListener = listener;
        mBody = body;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The base headers are copied into a new HashMap, so entries can be added without changing
        // the map the base class returned.
        Map<String, String> originalHeaders = super.getHeaders();
        Map<String, String> headers;
        if (originalHeaders == null) {
            headers = new HashMap<String, String>();
        } else {
            headers = new HashMap<String, String>(originalHeaders);
        }
        // The session header is sent only when a user is logged in and has an access token;
        // otherwise the request goes out without it.
        if (User.getCurrentUser() != null && User.getCurrentUser().getAccessToken() != null) {
            headers.put("X-Moov-Api-Session", User.getCurrentUser().getAccessToken());
        }
        headers.put("User-Agent", ApiHelper.getUserAgent());
        headers.put("X-Moov-Client-Version", "2");
        return headers;
    }

    @Override
    protected void deliverResponse(T response) {
        mListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // Declares the body as JSON whatever mBody contains; no charset is appended here.
        return "application/json";
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        byte[] data = null;
        try {
            // Encodes with getParamsEncoding(). If that encoding is unsupported, the stack trace
            // is printed and null is returned, so the request is sent with no body.
            data = mBody.getBytes(getParamsEncoding());
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return data;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // Decodes with the charset named in the response's Content-Type header, or with
            // Volley's fallback charset when none is named.
            String json = new String(
                    response.data, HttpHeaderParser.parseCharset(response.headers));
            // Cache metadata from the response headers is attached to the result. Only an
            // unsupported charset becomes a ParseError here; any exception Gson throws propagates
            // out of this method.
            return Response.success(
                    mGson.<T>fromJson(json, mType),
                    HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError(e));
        }
    }
}
