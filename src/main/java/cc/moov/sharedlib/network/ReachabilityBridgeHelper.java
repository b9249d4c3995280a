/*
 * Connects a native reachability bridge to the app's reachability state, in both directions. One
 * instance is created when the class loads. Its constructor makes it the bridge's query handler
 * and registers it on the default event bus. The bridge can then ask for the current state through
 * the two query methods, and each change event is pushed to the bridge on the main thread. Both
 * paths count the network as reachable only when the server is also reachable.
 */
package cc.moov.sharedlib.network;

import android.os.Handler;

import cc.moov.androidbridge.ReachabilityBridge;
import cc.moov.event.EventBusFactory;
import cc.moov.sharedlib.Reachability;
import cc.moov.sharedlib.common.ApplicationContextReference;

public class ReachabilityBridgeHelper implements ReachabilityBridge.ReachabilityBridgeHandler {
    /**
     * Eagerly built, so the bridge handler and bus registration happen as soon as the class is
     * first used.
     */
    private static ReachabilityBridgeHelper sReachabilityBridgeHelper = new ReachabilityBridgeHelper();

    public static ReachabilityBridgeHelper getSingleton() {
        return sReachabilityBridgeHelper;
    }

    private ReachabilityBridgeHelper() {
        ReachabilityBridge.setHandler(this);
        // Registering on the default bus is what lets onEvent receive reachability change events.
        EventBusFactory.getDefaultBus().register(this);
    }

    public void onEvent(final Reachability.ReachabilityChangedEvent event) {
        // Posting through a handler on the main looper means the bridge is always told about
        // changes on the UI thread, whatever thread delivered the event.
        Handler handler = new Handler(ApplicationContextReference.getContext().getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                boolean reachable = event.isReachable && event.isOurServerReachable;
                // Wi-Fi is reported only when the network is reachable, so (false, true) is never
                // sent.
                ReachabilityBridge.reachabilityChanged(reachable, reachable && event.isWifi);
            }
        });
    }


    @Override
    public boolean isReachable() {
        return Reachability.getInstance().isReachable() && Reachability.getInstance().isOurServerReachable();
    }

    @Override
    public boolean isReachableViaWifi() {
        // All three checks must hold: general reachability, a Wi-Fi link, and server reachability.
        return Reachability.getInstance().isReachable() && Reachability.getInstance().isWifi() && Reachability.getInstance().isOurServerReachable();
    }
}
