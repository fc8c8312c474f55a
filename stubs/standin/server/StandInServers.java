// Stand-in for the app's servers (GraphQL backend, sign-in token endpoint, REST APIs, car
// search, remote config, gig-account link API, support-chat REST API, payment card tokens, deep links):
// one local HTTP server on a free loopback port, started in-process, routing by path.
package standin.server;

import com.sun.net.httpserver.HttpServer;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Entry point: {@link #start()} starts the servers once and points the app at them through the
 * system property {@code hc.server.url} (read by com.lanletor.coremodule.core.ServerSettings).
 */
public final class StandInServers {
    public static final String PROPERTY = "hc.server.url";

    interface Service {
        /** Answers the request when the path is one of this service's, else returns false. */
        boolean handle(Http http) throws Exception;
    }

    private static HttpServer server;
    private static ExecutorService executor;
    private static String baseUrl;
    private static Model model;

    private StandInServers() {
    }

    /** Starts the servers (once) and returns their base URL, e.g. http://127.0.0.1:41234. */
    public static synchronized String start() {
        if (server == null) {
            try {
                Model m = new Model();
                HttpServer s = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
                String url = "http://127.0.0.1:" + s.getAddress().getPort();
                m.baseUrl = url;
                for (Model.StoredFile f : m.files.values()) {
                    f.url = url + "/" + f.path;
                    f.thumbnailUrl = f.url;
                }
                List<Service> services = new ArrayList<>();
                services.add(new DeepLinks(m));
                services.add(new TokenEndpoint(m));
                services.add(new KnowledgeApi());
                services.add(new CasesApi());
                services.add(new PaymentTokens(m));
                services.add(new LinkApi(m));
                services.add(new SupportChatApi(m));
                services.add(new ChatApi());
                services.add(new ReportingService(m));
                services.add(new InAppMessages());
                services.add(new CarSearch(m));
                services.add(new RestServices(m));
                services.add(new Geocoding(m));
                services.add(new GraphQlBackend(m));
                s.createContext("/", exchange -> {
                    Http http = null;
                    try {
                        http = new Http(exchange);
                        for (Service service : services) {
                            if (service.handle(http)) break;
                        }
                        if (!http.answered) {
                            http.json(404, Http.map("error", "not_found", "message", "No stand-in route for " + http.method + " " + http.path));
                        }
                    } catch (Throwable t) {
                        StringWriter sw = new StringWriter();
                        t.printStackTrace(new PrintWriter(sw));
                        System.err.println("[stand-in servers] " + sw);
                        try {
                            if (http != null) http.json(500, Http.map("error", "server_error", "message", String.valueOf(t)));
                            else exchange.close();
                        } catch (Exception ignored) {
                            exchange.close();
                        }
                    }
                });
                ExecutorService ex = Executors.newCachedThreadPool(r -> {
                    Thread t = new Thread(r, "stand-in-server");
                    t.setDaemon(true);
                    return t;
                });
                s.setExecutor(ex);
                s.start();
                server = s;
                executor = ex;
                model = m;
                baseUrl = url;
            } catch (java.io.IOException e) {
                throw new IllegalStateException("stand-in servers could not start", e);
            }
        }
        System.setProperty(PROPERTY, baseUrl);
        // The chat SDK's connection opens its sockets on the in-memory chat server.
        app.notification.ChatCore.localCache.sessionFactory = ChatServer.get();
        return baseUrl;
    }

    /** The base URL, or null before {@link #start()}. */
    public static synchronized String baseUrl() {
        return baseUrl;
    }

    /** The in-memory data the servers answer from (for a test's own setup calls). */
    public static synchronized Model model() {
        return model;
    }

    /** Stops the servers and forgets their data; the next start() begins afresh. */
    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            executor = null;
            model = null;
            baseUrl = null;
            System.clearProperty(PROPERTY);
            ChatServer.reset();
            InAppMessages.reset();
        }
    }

    /** Start command: java standin.server.StandInServers keeps the servers running. */
    public static void main(String[] args) throws InterruptedException {
        System.out.println(start());
        Thread.currentThread().join();
    }
}
