/*
 * Volley request that decodes a JSON response into an instance of the given class with Gson and
 * delivers it to the listener. For GET with params, buildURL encodes the params into the URL
 * query. Otherwise getParams returns them so Volley can form-encode them as the body, unless a raw
 * string body is supplied. Headers are built as in FileUploadRequest: session token, User-Agent
 * and client version, with caller headers overriding them.
 */
package cc.moov.sharedlib.common;

import cc.moov.sharedlib.onboarding.User;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

/**
 * This class provides a method for clients to send/retrieve data by making
 * REST API.
 * 
 */
public class GsonRequest<T> extends Request<T> {
	private Gson mGson = new Gson();
	private Class<T> mClass;
	private final String mBody;
	
	private final Response.Listener<T> mListener;
	private Map<String, String> mParams;

	private Map<String, String> mHeaders;

	public GsonRequest(int method, String url, Map<String, String> params, Class<T> clazz,
			Response.Listener<T> listener, Response.ErrorListener errorListener) {
		// The URL is rewritten before super() runs, so the request's URL already contains the
		// query.
		super(method, (method == Method.GET && params!= null) ? buildURL(url, params) : url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;
		
		mParams = params;
        mBody = null;
	}

	public GsonRequest(int method, String url, Map<String, String> params, Map<String, String> headers, Class<T> clazz,
					   Response.Listener<T> listener, Response.ErrorListener errorListener) {
		super(method, (method == Method.GET && params!= null) ? buildURL(url, params) : url, errorListener);
		this.mClass = clazz;
		this.mListener = listener;

		mParams = params;
		mHeaders = headers;
        mBody = null;
	}

    /**
     * mParams is set to null, so getBody never falls back to form-encoded params here; for GET,
     * params still go into the URL.
     */
    public GsonRequest(int method, String url, Map<String, String> params, String body, Map<String, String> headers, Class<T> clazz,
                       Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, (method == Method.GET && params!= null) ? buildURL(url, params) : url, errorListener);
        this.mClass = clazz;
        this.mListener = listener;

        mParams = null;
        mHeaders = headers;
        mBody = body;
    }

	@Override
	protected Map<String, String> getParams() throws AuthFailureError {
		return mParams;
	}

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A string body wins. Otherwise Volley's default form-encodes getParams() and yields no
        // body when that is null or empty.
        return mBody != null ? mBody.getBytes() : super.getBody();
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

		// Caller headers are copied last, so they replace any header of the same name set above.
		if (mHeaders != null) {
			for (final String key : mHeaders.keySet()) {
				headers.put(key, mHeaders.get(key));
			}
		}

		return headers;
	}

	@Override
	protected Response<T> parseNetworkResponse(NetworkResponse response) {
		Response<T> retVal = null;
		try {
			// The charset comes from the response headers, with Volley's default used when none is
			// given. Only UnsupportedEncodingException is turned into a ParseError here.
			String json = new String(response.data,
					HttpHeaderParser.parseCharset(response.headers));
			retVal = Response.success(mGson.fromJson(json, mClass),
					HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			retVal = Response.error(new ParseError(e));
		}
		return retVal;
	}

	@Override
	protected void deliverResponse(T response) {
		mListener.onResponse(response);
	}

	/**
	 * Appends "?" and URL-encoded key=value pairs joined by "&", in the map's iteration order;
	 * e.g. base "/p" with {a: "x y", b: "1"} gives "/p?a=x+y&b=1". An empty map leaves a trailing
	 * "?".
	 */
	protected static String buildURL(String base, Map<String, String> p) {
		StringBuilder builder = new StringBuilder();
		builder.append(base);
		builder.append("?");
		boolean fst = true;
		Iterator<Entry<String, String>> it = p.entrySet().iterator();
        
        while (it.hasNext()) {
        	Entry<String, String> entry = it.next();
        	 try {
        		 // fst suppresses the separator before the first pair.
        		 if (fst) {
        			 fst = false;
        		 } else {
        			 builder.append("&");
        		 }
        		 String key = URLEncoder.encode(entry.getKey(), "UTF8");
        		 String value = URLEncoder.encode(entry.getValue(), "UTF8");
        		 builder.append(key);
        		 builder.append("=");
        		 builder.append(value);
        	 } catch (UnsupportedEncodingException e) {
        	 }
        } 
        return builder.toString();
    }
}
