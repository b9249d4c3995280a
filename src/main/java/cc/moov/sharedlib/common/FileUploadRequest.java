/*
 * Volley request that sends a prepared byte array as its body and passes the raw NetworkResponse
 * to the listener without parsing it. getHeaders adds the session, User-Agent and client-version
 * headers to every request and lets caller-supplied headers override them. getBodyContentType
 * takes the body's type from an explicit value, then from a custom Content-Type header, then from
 * a default.
 */
package cc.moov.sharedlib.common;

import cc.moov.sharedlib.onboarding.User;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * This class provids a method for clients to upload content.
 *
 */

public class FileUploadRequest extends Request<NetworkResponse> {

    private final Response.Listener<NetworkResponse> mListener;

    private Map<String, String> mCustomHeader;
    protected final byte[] mBody;

    private String mContentType;

    public FileUploadRequest(int method, String url, byte[] body, String contentType,
                             Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        mListener = listener;
        mBody = body;
        mContentType = contentType;
    }

    /**
     * This constructor leaves mContentType null, so the body type can come from customHeader
     * instead.
     */
    public FileUploadRequest(int method, String url, byte[] body, Map<String, String> customHeader,
                             Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);

        mListener = listener;
        mBody = body;
        mCustomHeader = customHeader;
    }


    @Override
	public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> superHeaders = super.getHeaders();

        final Map<String, String> headers = superHeaders == null ? new HashMap<String, String>() : new HashMap<String, String>(superHeaders);

        // Add the session header only when a user with an access token is present
        if (User.getCurrentUser() != null && User.getCurrentUser().getAccessToken() != null) {
            headers.put("X-Moov-Api-Session", User.getCurrentUser().getAccessToken());
        }

        headers.put("User-Agent", ApiHelper.getUserAgent());

		headers.put("X-Moov-Client-Version", "2");

		// Custom headers are copied last, so they replace any header of the same name set above.
		if (mCustomHeader != null) {
			for (final String key : mCustomHeader.keySet()) {
				headers.put(key, mCustomHeader.get(key));
			}
		}

		return headers;
	}

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    public String getBodyContentType() {
        // Resolution order is the explicit type, then a Content-Type entry in the custom headers,
        // else application/octet-stream; e.g. uploadRaw with a null contentType yields
        // application/octet-stream.
        if (mContentType != null) {
            return mContentType;
        }

        if (mCustomHeader != null && mCustomHeader.containsKey("Content-Type")) {
            return mCustomHeader.get("Content-Type");
        }

        return "application/octet-stream";
    }

    @Override
    public byte[] getBody() {
        return mBody;
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // The whole response is passed through as the result, with a cache entry derived from its
        // headers.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
