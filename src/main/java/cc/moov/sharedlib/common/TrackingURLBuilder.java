package cc.moov.sharedlib.common;

import android.content.Context;
import android.net.Uri;

import java.net.URLEncoder;

public class TrackingURLBuilder {

	/**
	 * Convenience method for building a valid tracking url with default parameters
	 * @param url The full url of the link you want to track, including appropriate protocol
	 * @return Uri The full url of the link with tracking query parameters embedded in the query string
	 */
	public static Uri buildURL(String url) {
		return buildURL(url, "android_app", "setting_page", "app");
	}

	/**
	 * Convenience method for building a valid tracking url with default parameters
	 * @param url The full url of the link you want to track, including appropriate protocol
	 * @param content The string of content you wish to be associated with the link
	 * @return Uri The full url of the link with tracking query parameters embedded in the query string
	 */
	public static Uri buildURL(String url, String content) {
		return buildURL(url, "android_app", content, "app");
	}


	/**
	 * Builds a valid tracking url for the provided parameters
	 * @param url The full url of the link you want to track, including appropriate protocol
	 * @param medium The 'medium' value of the tracking parameters.
	 * @param content The 'content' value of the tracking parameters.
	 * @param campaign The 'campaign' value of the tracking parameters.
	 * @return Uri The full url of the link with tracking query parameters embedded in the query string
	 */
	public static Uri buildURL(String url, String medium, String content, String campaign) {

		String query = "";
		// A url that already has a query gets the parameters appended with '&'; a fragment after
		// '#' is not handled and would swallow them.
		if(url.contains("?")) {
			query = "&";
		} else {
			query = "?";
		}

		// The source is already encoded by source(), so it is not encoded again here.
		query+=String.format("utm_source=%s", source());
		query+=String.format("&utm_medium=%s", urlEncode(medium));
		query+=String.format("&utm_content=%s", urlEncode(content));
		query+=String.format("&utm_campaign=%s", urlEncode(campaign));

		return Uri.parse(url + query);
	}

	public static Uri facebookShareURL(String userId, String appSessionId) {
		// TODO: Implement proper generation of a mobile Facebook share URL
        return null;
	}

	/**
	 * URL-Encodes the application package name, with dots replaced by underscores.
	 * @return String The source query parameter to be added to the url.
	 */
	private static String source() {
		Context context = ApplicationContextReference.getContext();
		String packageName = context.getApplicationInfo().packageName;
		// Dots become underscores, so a package name like a.b.c is sent as a_b_c.
		String source = packageName.replace('.', '_');
		return urlEncode(source);
	}

	/**
	 * Utility method to encode a string
	 * @param str The string to encode
	 * @return The URLEncoded version of the string, or the input unchanged if encoding fails.
	 */
	private static String urlEncode(String str) {
		// UTF-8 is always supported, so the catch is not expected to run; if it did, the raw
		// string would be used.
		try {
			str = URLEncoder.encode(str, "UTF-8");
		} catch (Exception e) {
			// no-op
		}

		return str;
	}
}
