/*
 * Checks that a RawDataRequest sent through a real Volley queue hands a 304 Not Modified to its
 * success listener with null data, not to its error listener. The local server answers 304 only
 * when If-None-Match equals etag-1 and 500 otherwise. A success therefore also proves that the
 * request's extra headers reach the server. Results are set by the listeners and awaited by
 * polling the main looper.
 */
package cc.moov.sharedlib.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.Volley;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RawDataRequestTest {
    @Test
    public void notModifiedReachesListenerWithNoData() throws Exception {
        // FileDownloader counts a 304 to its If-None-Match as success and keeps the file.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file", exchange -> {
            // A missing or different header gets a 500, which should reach the error listener and
            // fail assertNull(error[0]).
            boolean same = "etag-1".equals(exchange.getRequestHeaders().getFirst("If-None-Match"));
            exchange.sendResponseHeaders(same ? 304 : 500, -1);
            exchange.close();
        });
        server.start();
        RequestQueue queue = Volley.newRequestQueue(RuntimeEnvironment.getApplication());
        try {
            // One-element arrays let the anonymous listeners store their results, because captured
            // locals must be effectively final.
            final NetworkResponse[] answer = new NetworkResponse[1];
            final VolleyError[] error = new VolleyError[1];
            HashMap<String, String> headers = new HashMap<>();
            headers.put("If-None-Match", "etag-1");
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/file";
            queue.add(new RawDataRequest(Request.Method.GET, url, headers,
                    new Response.Listener<NetworkResponse>() {
                        @Override
                        public void onResponse(NetworkResponse response) {
                            answer[0] = response;
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            error[0] = volleyError;
                        }
                    }));

            // Volley's network threads run for real, but it delivers to the main looper, which
            // Robolectric only runs when idled. Each round therefore sleeps and then idles. The
            // loop allows 100 rounds of 50 ms, about five seconds, and stops at the first answer
            // or error.
            for (int i = 0; i < 100 && answer[0] == null && error[0] == null; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.MILLISECONDS);
            }
            assertNull(error[0]);
            assertEquals(304, answer[0].statusCode);
            // The 304 has no body, so the response carries null data rather than an empty array.
            assertNull(answer[0].data);
        } finally {
            // Stopping the queue ends its worker threads before the server goes away.
            queue.stop();
            server.stop(0);
        }
    }
}
