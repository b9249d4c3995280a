/*
 * Implements java.net.CookieStore by keeping cookies per URI host in an in-memory map and
 * mirroring each host's cookies as a set of cookie strings in a private SharedPreferences file.
 * The constructor rebuilds the map from that file. add and remove change the map first and then
 * rewrite that host's string set, and removeAll empties both. get hands out the cached list, while
 * getCookies and getURIs build new collections from the map.
 */
package cc.moov.sharedlib.common;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class PersistentCookieStore implements CookieStore {

    private static final String TAG = PersistentCookieStore.class.getSimpleName();
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    // In memory cache of what we store in preferences
    protected final Map<String, List<HttpCookie>> mCookies;
    /**
     * Holds one string-set entry per host, keyed by the same host string that keys mCookies.
     */
    protected final SharedPreferences mCookiePrefs;

    public PersistentCookieStore(final Context context) {
        // Initialize cookie preferences and cached cookies map
        mCookies = new HashMap< >();
        mCookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);

        // Load any previously stored cookies into the cache
        final Map< String, ? > prefsMap = mCookiePrefs.getAll();
        for (final Map.Entry< String, ? > entry : prefsMap.entrySet()) {
            // Assumes every entry in the preferences file is a string set, as add and remove write
            // it; any other value type would make this cast throw.
            final HashSet< String > cookies = (HashSet< String >) entry.getValue();
            for (final String cookie : cookies) {
                final String key = entry.getKey();
                if (!mCookies.containsKey(key)) {
                    final List<HttpCookie> hostCookies = new ArrayList< >();
                    // HttpCookie.parse can return more than one cookie for a header string, so all
                    // of them are appended to the host's list.
                    hostCookies.addAll(HttpCookie.parse(cookie));
                    mCookies.put(key, hostCookies);
                } else {
                    final List<HttpCookie> hostCookies = mCookies.get(key);
                    hostCookies.addAll(HttpCookie.parse(cookie));
                }
            }
        }
    }


    /**
     * Replaces an earlier cookie with the same name, domain and path, and stores nothing new when
     * the cookie has already expired.
     */
    @Override
    public void add(final URI uri, final HttpCookie cookie) {
        // Save cookie into local store
        List<HttpCookie> hostCookies = mCookies.get(uri.getHost());
        if (hostCookies == null) {
            hostCookies = new ArrayList<>();
            mCookies.put(uri.getHost(), hostCookies);
        }
        // The lookup relies on HttpCookie.equals, so a cookie with the same identity but a new
        // value or expiry is found and replaced.
        final int index = hostCookies.indexOf(cookie);
        final HttpCookie old = index >= 0 ? hostCookies.remove(index) : null;
        if (!cookie.hasExpired()) {
            hostCookies.add(cookie);
        }

        // Save cookie into persistent store
        final SharedPreferences.Editor prefsWriter = mCookiePrefs.edit();
        // Works on a copy, because the set returned by getStringSet must not be modified in place.
        final HashSet<String> set = new HashSet<>(mCookiePrefs.getStringSet(uri.getHost(), new HashSet<String>()));
        if (old != null) {
            // The earlier cookie is dropped from the stored set by its string form, matching how
            // it was written.
            set.remove(old.toString());
        }
        if (!cookie.hasExpired()) {
            set.add(cookie.toString());
        }
        prefsWriter.putStringSet(uri.getHost(), set);
        // apply writes to disk in the background; the in-memory map is already updated.
        prefsWriter.apply();
    }


    @Override
    public List<HttpCookie> get(final URI uri) {
        // Returns the cached list itself, creating an empty one for unknown hosts
        List<HttpCookie> hostCookies = mCookies.get(uri.getHost());
        if (hostCookies == null) {
            hostCookies = new ArrayList<>();
            mCookies.put(uri.getHost(), hostCookies);
        }

        // Callers receive the live cached list, so changes made to it show up in later calls but
        // are never written to preferences.
        return hostCookies;
    }



    @Override
    public List<HttpCookie> getCookies() {
        final Collection<List<HttpCookie>> values = mCookies.values();

        // Builds a new list of every host's cookies in turn; expired cookies are not filtered out
        // here.
        final List<HttpCookie> allCookies = new ArrayList<HttpCookie>();
        for (final List<HttpCookie> value : values) {
            allCookies.addAll(value);
        }
        return allCookies;
    }

    @Override
    public List<URI> getURIs() {
        final Set<URI> keys = new HashSet<URI>();
        // Keys are bare host strings, so each resulting URI has no scheme; the HashSet drops
        // duplicate URIs.
        for (final String key : mCookies.keySet()) {
            try {
                keys.add(new URI(key));
            } catch (final URISyntaxException e) {
                // A host that is not a valid URI is logged and skipped rather than failing the
                // whole call.
                Log.w(TAG, String.format("parse uri failed, src: %s", key));
            }
        }

        return new ArrayList<URI>(keys);
    }

    @Override
    public boolean remove(final URI uri, final HttpCookie cookie) {
         boolean result;

        // Remove cookie from local store
        final List<HttpCookie> hostCookies = mCookies.get(uri.getHost());
        if (null == hostCookies) {
            result = false;
        } else {
            // Preferences are rewritten only when the cookie was actually in the host's list;
            // otherwise result stays false and nothing is stored.
            if (result = hostCookies.remove(cookie)) {
                // Remove cookie from persistent store
                final Set< String > stringSet = new HashSet< String >(mCookiePrefs.getStringSet(uri.getHost(), new HashSet< String >()));
                stringSet.remove(cookie.toString());

                final SharedPreferences.Editor editor = mCookiePrefs.edit();
                editor.putStringSet(uri.getHost(), stringSet);
                editor.apply();
            }
        }

        return result;
    }

    @Override
    public boolean removeAll() {
        // Clear cookies from local store
        mCookies.clear();

        // Clear cookies from persistent store
        mCookiePrefs.edit().clear().apply();

        // Always reports success, since both stores are cleared without a check.
        return true;
    }
}
