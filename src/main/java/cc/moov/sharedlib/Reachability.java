/*
 * Keeps three flags: whether a network is connected, whether it is Wi-Fi, and whether the
 * configured server answers. registerReachability subscribes to connectivity broadcasts and runs a
 * first update. Each update reads the network state at once, then on one background thread probes
 * the server, stores the flags and posts them together as one event on the default bus.
 */
package cc.moov.sharedlib;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.cloud.ServerConfig;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Network state as the system reports it, plus whether our own server answers. Every connectivity
 * change re-checks the server on a background thread and then posts a ReachabilityChangedEvent on
 * the default bus.
 */
public class Reachability {
    /**
     * Caps both the connect wait and the read wait of each probe.
     */
    private static final int SERVER_CHECK_TIMEOUT = 5000;  // milliseconds

    public static class ReachabilityChangedEvent {
        public boolean isReachable;
        public boolean isWifi;
        public boolean isOurServerReachable;
    }

    private static final Reachability sInstance = new Reachability();

    private ConnectivityManager mConnectivityManager;
    private volatile boolean mIsReachable;
    private volatile boolean mIsWifi;
    private volatile boolean mIsOurServerReachable;
    /**
     * One thread runs the checks in the order they were submitted, so events are posted in that
     * order and the last one reflects the latest broadcast handled.
     */
    private final ExecutorService mExecutorService = Executors.newSingleThreadExecutor();

    private final BroadcastReceiver mConnectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            update();
        }
    };

    public static Reachability getInstance() {
        return sInstance;
    }

    /**
     * Must come before any update, since update reads mConnectivityManager; the receiver can only
     * fire once it is registered here.
     */
    public void registerReachability(Context context) {
        mConnectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        context.registerReceiver(mConnectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        update();
    }

    public boolean isReachable() {
        return mIsReachable;
    }

    public boolean isWifi() {
        return mIsWifi;
    }

    public boolean isOurServerReachable() {
        return mIsOurServerReachable;
    }

    private void update() {
        NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
        final boolean reachable = info != null && info.isConnected();
        // reachable being true implies info is non-null, so getType is never called on null.
        final boolean wifi = reachable && info.getType() == ConnectivityManager.TYPE_WIFI;
        mExecutorService.submit(new Runnable() {
            @Override
            public void run() {
                boolean serverReachable = reachable && checkServer();
                // The flags are stored before the event is posted, so a subscriber calling the
                // getters sees the same values the event carries.
                mIsReachable = reachable;
                mIsWifi = wifi;
                mIsOurServerReachable = serverReachable;

                ReachabilityChangedEvent event = new ReachabilityChangedEvent();
                event.isReachable = reachable;
                event.isWifi = wifi;
                event.isOurServerReachable = serverReachable;
                EventBusFactory.getDefaultBus().post(event);
            }
        });
    }

    /**
     * Any HTTP answer counts, whatever its status code.
     */
    private boolean checkServer() {
        // With no server address configured, the server counts as unreachable and no request is
        // made.
        String serverUrl = ServerConfig.getServerURL();
        if (serverUrl == null) {
            return false;
        }
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(serverUrl).openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(SERVER_CHECK_TIMEOUT);
            connection.setReadTimeout(SERVER_CHECK_TIMEOUT);
            // Any response code counts as success; a connect failure, a timeout or a malformed URL
            // throws IOException and gives false.
            connection.getResponseCode();
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
