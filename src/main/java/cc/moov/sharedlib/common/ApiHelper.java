/*
 * Owns the process-wide Volley request queue and a cookie manager, and builds a cached User-Agent
 * string. FileDownloader sends every request through addRequest, so they all get the same timeout
 * and retry policy. GsonRequest and FileUploadRequest take their User-Agent header from
 * getUserAgent.
 */
package cc.moov.sharedlib.common;

import android.content.Context;
import android.content.pm.PackageManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

/**
 * This singleton class is a helper for REST api
 *
 */
public class ApiHelper {

	/**
	 * Created eagerly when the class is initialized, so ApplicationContextReference must already
	 * hold a context the first time ApiHelper is touched; MoovApplication.onCreate sets it.
	 */
	private final static ApiHelper mInstance = new ApiHelper();
	private RequestQueue mRequestQueue;
	private CookieManager mCookieManager;
	
	private static String sUserAgent;
	
	public static ApiHelper getSingleton() {return mInstance;}
	
	private ApiHelper() {
		final Context context = ApplicationContextReference.getContext();
		mRequestQueue = Volley.newRequestQueue(context);
		// Accepts cookies from any host and installs this manager as the JVM-wide default, so
		// HttpURLConnection traffic shares the persisted cookies.
		mCookieManager = new CookieManager(new PersistentCookieStore(context), CookiePolicy.ACCEPT_ALL);
		CookieHandler.setDefault(mCookieManager);
	}
	
	public void addRequest(Request request) {
		// The timeout is 30000 ms with one retry and multiplier 1, so the retry's timeout grows to
		// 30000 + 30000 = 60000 ms.
		request.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1));
		mRequestQueue.add(request);
	}
	
	public CookieManager getCookieManager() {
		return mCookieManager;
	}
	
    public static String getUserAgent () {
        // Built once and then cached, e.g. "pkg/1.2(12) " followed by the http.agent property; if
        // the package lookup fails, only http.agent is used.
        if (sUserAgent == null) {
            Context context = ApplicationContextReference.getContext();
            try{
                sUserAgent = context.getPackageName() + "/" +
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                + "(" +
                context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode + ")"
                + " " + System.getProperty("http.agent");
                
            } catch(PackageManager.NameNotFoundException e){
            	sUserAgent = System.getProperty("http.agent");
            }
        }
        return sUserAgent;
    }
}
