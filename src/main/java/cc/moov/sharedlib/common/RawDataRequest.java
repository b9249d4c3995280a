package cc.moov.sharedlib.common;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import java.util.HashMap;
import java.util.Map;

/**
 * A request whose reply is handed over raw: status code, headers and bytes, as the network gave
 * them. A 304 Not Modified reaches the listener too, with no data, so the caller keeps its file.
 */
public class RawDataRequest extends Request<NetworkResponse> {

    private final Response.Listener<NetworkResponse> mListener;

    private final HashMap<String, String> mHeaders;

    /**
     * headers may be null; they are sent as given (for example If-None-Match with an eTag).
     */
    public RawDataRequest(int method, String url, HashMap<String, String> headers,
                          Response.Listener<NetworkResponse> listener, Response.ErrorListener errorListener) {
        // Failures go to errorListener; listener only hears successes.
        super(method, url, errorListener);

        mListener = listener;
        mHeaders = headers;

        // The caller keeps its own copy and eTag; Volley's cache would answer for the server and
        // replace the caller's If-None-Match with its own.
        setShouldCache(false);
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // Without headers of its own, the request sends Volley's default headers.
        return mHeaders != null ? mHeaders : super.getHeaders();
    }

    @Override
    protected void deliverResponse(NetworkResponse response) {
        mListener.onResponse(response);
    }

    @Override
    protected Response<NetworkResponse> parseNetworkResponse(NetworkResponse response) {
        // Nothing is decoded: status, headers and bytes pass through as they came.
        return Response.success(response, HttpHeaderParser.parseCacheHeaders(response));
    }
}
