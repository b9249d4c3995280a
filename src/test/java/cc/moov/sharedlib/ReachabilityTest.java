/*
 * Checks that Reachability reports whether the configured server answers, not just whether a
 * network is up. A local HTTP server on a free port is named through the system property
 * ShadowAndroidBridge.SERVER_URL_PROPERTY, and a Recorder on the default event bus collects each
 * ReachabilityChangedEvent. Registering reachability must yield an event with the server
 * reachable. After the server is stopped and a Wi-Fi connectivity broadcast is delivered, the next
 * event must say the network is up over Wi-Fi but the server is not.
 */
package cc.moov.sharedlib;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import cc.moov.event.EventBusFactory;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import stubs.nativecore.ShadowAndroidBridge;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReachabilityTest {
    /**
     * Bus subscriber whose onEvent receives the events. The blocking queue lets the test thread
     * wait, with a timeout, for events posted on any thread.
     */
    public static class Recorder {
        final BlockingQueue<Reachability.ReachabilityChangedEvent> events = new LinkedBlockingQueue<>();

        public void onEvent(Reachability.ReachabilityChangedEvent event) {
            events.add(event);
        }
    }

    @Test
    public void serverReachabilityFollowsWhetherTheServerAnswers() throws Exception {
        // Port 0 lets the system pick a free port, so the real port is read back from getAddress()
        // when the URL is built. Backlog 0 asks for the default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Any HTTP answer counts, a 404 included.
        server.createContext("/", exchange -> {
            // A length of -1 sends the 404 with no body.
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
        });
        server.start();
        System.setProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        Recorder recorder = new Recorder();
        EventBusFactory.getDefaultBus().register(recorder);
        try {
            Context context = RuntimeEnvironment.getApplication();
            Reachability.getInstance().registerReachability(context);

            // poll returns null after 10 seconds with no event, so a missing event fails
            // assertNotNull instead of hanging the test.
            Reachability.ReachabilityChangedEvent event = recorder.events.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            assertTrue(event.isReachable);
            assertTrue(event.isOurServerReachable);
            assertTrue(Reachability.getInstance().isOurServerReachable());

            // Stopped before the broadcast, so the check that the broadcast sets off finds nothing
            // listening.
            server.stop(0);
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // A connected Wi-Fi network is made active and CONNECTIVITY_ACTION is broadcast;
            // idling the main looper delivers that broadcast to the receivers.
            shadowOf(connectivityManager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                    NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                    NetworkInfo.State.CONNECTED));
            context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
            shadowOf(Looper.getMainLooper()).idle();

            event = recorder.events.poll(10, TimeUnit.SECONDS);
            assertNotNull(event);
            assertTrue(event.isReachable);
            assertTrue(event.isWifi);
            assertFalse(event.isOurServerReachable);
            assertFalse(Reachability.getInstance().isOurServerReachable());
        } finally {
            // The default bus and the system property outlive this test, so both are undone even
            // when an assertion fails.
            EventBusFactory.getDefaultBus().unregister(recorder);
            server.stop(0);
            System.clearProperty(ShadowAndroidBridge.SERVER_URL_PROPERTY);
        }
    }
}
