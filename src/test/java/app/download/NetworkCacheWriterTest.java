/*
 * Serves animations from an HTTP server on the loopback interface. It fetches one that exists and
 * writes it into the cache folder through the cache writer, then fetches a missing one and checks
 * the error text the response reader builds. The /anim/ handler answers 200 with a small JSON body
 * for any path ending in car.json, and 404 with a plain-text body for anything else. The server is
 * stopped in a finally block, so a failed assertion does not leave it running.
 */
package app.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import appcontext.ContextHolder;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The animation library's network fetch (app/download): an animation is fetched and kept in the cache folder; a failed fetch says why. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCacheWriterTest {

    @Test
    public void aFetchedAnimationIsCachedAndAMissingOneIsReported() throws Exception {
        // Port 0 lets the system pick a free port, and a backlog of 0 uses the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/anim/", exchange -> {
            boolean known = exchange.getRequestURI().getPath().endsWith("/car.json");
            byte[] body = (known ? "{\"v\":\"5.7.4\"}" : "no such animation").getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent as the content length, so the client reads the whole
            // body.
            exchange.sendResponseHeaders(known ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        // The actual port is read back after binding; localhost reaches the loopback address the
        // server listens on.
        String base = "http://localhost:" + server.getAddress().getPort() + "/anim/";
        try {
            Context context = RuntimeEnvironment.getApplication();
            NetworkCacheWriter cache = new NetworkCacheWriter(new ContextHolder(context));
            HttpFetcher fetcher = new HttpFetcher();

            // A successful response has no error message, and its input stream is then handed to
            // the cache writer.
            try (HttpResponseReader found = fetcher.openResponse(base + "car.json")) {
                assertNull(found.errorMessage());
                File file = cache.writeToCache(base + "car.json", found.connection.getInputStream(),
                        CacheFileType.forFile("car.json"));
                assertEquals(new File(context.getCacheDir(), "lottie_network_cache"), file.getParentFile());
                // The name is built from the URL with the non-alphanumeric characters dropped, so
                // port 8080 gives "lottie_cache_httplocalhost8080animcarjson.temp.json"; only the
                // prefix and suffix are checked because the port changes.
                assertTrue(file.getName().startsWith("lottie_cache_httplocalhost") && file.getName().endsWith("animcarjson.temp.json"));
                assertEquals("{\"v\":\"5.7.4\"}", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
            }
            try (HttpResponseReader missing = fetcher.openResponse(base + "bike.json")) {
                // The message is "Unable to fetch <url>. Failed with <code>", then the response
                // body on its own line, ending in a newline.
                assertEquals("Unable to fetch " + base + "bike.json. Failed with 404\nno such animation\n", missing.errorMessage());
            }
        } finally {
            server.stop(0);
        }
    }
}
