/*
 * Event bus that delivers events to Java handlers keyed by event class and turns native delivery
 * on and off as handler lists fill and empty. When an event class gets its first handler,
 * registerHandler reflectively calls the bus class's static nativeRegisterHandler. When a list
 * empties, unregisterHandler calls nativeUnregisterHandler on the main thread. relayEventInJava
 * hands an event to every live handler registered for its exact class. Handlers are held only
 * weakly, so callers must keep their own strong reference or a handler can disappear.
 */
package cc.moov.androidbridge;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

//todo: enables type-safety to native handlers and jni registry
//todo: device discovery java -> native (register handler)
//todo: look at all registration points

public class CentralBus {
    /**
     * Created lazily on the first registration. Lookups use the event's runtime class, so a
     * handler registered for a superclass does not receive subclass events.
     */
    private static HashMap<Class, LinkedList<WeakReference<HandlerInterface>>> mHandlerMap;

    public interface HandlerInterface<P> {
        public void onEvent(P parameters);
    }

    public interface EventInterface {
        public void registerCPPHandler();
        public void unregisterCPPHandler();
    }

    /**
     * Register a callback to a particular event on a particular CentralBus.  Currently the native part will
     * only receive the event once a Java client executes registerHandler.  This registration will not automatically
     * pick up instances.
     */
    public static void registerHandler(Class centralBusClass, Class eventClass, HandlerInterface handler) {
        // A null handler is ignored, and nothing is registered.
        if (handler != null) {
            if (mHandlerMap == null) {
                mHandlerMap = new HashMap<>();
            }
            LinkedList<WeakReference<HandlerInterface>> handlerList = mHandlerMap.get(eventClass);
            if (handlerList == null) {
                handlerList = new LinkedList<>();
                mHandlerMap.put(eventClass, handlerList);
            }
            // Only the first handler of an event class triggers native registration; registering
            // three handlers calls nativeRegisterHandler once. The native method belongs to the
            // bus class, so each event class on the same bus triggers it separately.
            if (handlerList.isEmpty()) {
                try {
                    Method method = centralBusClass.getMethod("nativeRegisterHandler");
                    // Static no-argument method found by name on the bus class. Any failure,
                    // including a missing method, is swallowed, and the handler is still added.
                    method.invoke(null);
                } catch (Exception e) {
                    //todo log
                }
            }
            handlerList.add(new WeakReference(handler));
        }
    }

    public static void unregisterHandler(final Class centralBusClass, Class eventClass, HandlerInterface handler) {
        if (handler != null && mHandlerMap != null) {
            LinkedList<WeakReference<HandlerInterface>> handlerList = mHandlerMap.get(eventClass);
            if (handlerList != null) {
                Iterator<WeakReference<HandlerInterface>> iter = handlerList.iterator();
                while (iter.hasNext()) {
                    WeakReference<HandlerInterface> href = iter.next();
                    // Entries whose handler has been garbage-collected are pruned in the same
                    // pass.
                    if (href.get() == null) {
                        iter.remove();
                        continue;
                    }
                    // Matches by identity and keeps iterating, so a handler registered twice is
                    // removed entirely in one call.
                    if (href.get() == handler) {
                        iter.remove();
                    }
                }
                // Native unregistration happens only once nothing is left, counting the collected
                // entries pruned above.
                if (handlerList.isEmpty()) {
                    // The native call always runs on the main thread: inline if already there,
                    // otherwise posted to the main looper to run after this method returns.
                    if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
                        try {
                            Method method = centralBusClass.getMethod("nativeUnregisterHandler");
                            method.invoke(null);
                        } catch (Exception e) {
                            //todo log
                        }
                    } else {
                        Handler mainHandler = new Handler(Looper.getMainLooper());
                        Runnable myRunnable = new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    Method method = centralBusClass.getMethod("nativeUnregisterHandler");
                                    method.invoke(null);
                                } catch (Exception e) {
                                    //todo log
                                }
                            }
                        };
                        mainHandler.post(myRunnable);
                    }
                }
            }
        }
    }

    protected static void relayEventInJava(Object event) {
        //todo: get logger
        if (mHandlerMap != null) {
            Class eventClass = event.getClass();
            LinkedList<WeakReference<HandlerInterface>> handlerList = mHandlerMap.get(eventClass);
            if (handlerList != null) {
                // Iterates over a copy, so a handler that registers or unregisters inside onEvent
                // does not disturb this loop; collected entries are skipped but not removed.
                Iterator<WeakReference<HandlerInterface>> iter = new LinkedList<>(handlerList).iterator();
                while (iter.hasNext()) {
                    WeakReference<HandlerInterface> href = iter.next();
                    if (href.get() == null) {
                        continue;
                    }
                    href.get().onEvent(event);
                }
            }
        }
    }
}
