/*
 * Test support: the chat tests' shared steps. The seeded driver (user_3, driver_3, Dan) signed in
 * to the app's session; his chat started and connected to the stand-in chat server, as the home
 * screen leaves it (with a car owner's chat account); the process-wide chat client taken down after
 * the test; waiting on the main looper for a state.
 */
package standin.chat;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.graphql.api.DriverSession;
import com.welvolin.usermanager.User;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.notification.ChatCore;
import chat.response.PreferenceStore;
import okhttp3.Request;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import org.robolectric.RuntimeEnvironment;
import standin.server.ChatServer;
import standin.server.StandInServers;

public final class DriverChat {
    private DriverChat() {
    }

    /** Starts the stand-in servers and puts the driver in the app's session; returns the app. */
    public static DriverApp signIn() {
        StandInServers.start();
        DriverApp app = (DriverApp) RuntimeEnvironment.getApplication();
        app.getSessionStore().setUser(new Gson().fromJson("{\"id\":\"user_3\",\"driverId\":\"driver_3\",\"firstName\":\"Dan\"}", User.class));
        return app;
    }

    /** The driver's chat account on the chat server; his chat started and connected. */
    public static ChatServer.User connect(DriverApp app) throws InterruptedException {
        ChatServer.User driver = ChatServer.get().user("driver_3", "Dan Driver");
        app.getChatGraph().getChannelRepository();
        waitFor("the chat connection", () -> app.getChatGraph().getCollectionManager().setupDone);
        return driver;
    }

    /**
     * Signed in at the backend as the seeded driver (DriverSession) and in the app's session, his chat
     * connected, and a car owner's chat account (his user id and name), as a car's detail or its
     * owner's profile finds him; returns the app.
     */
    public static DriverApp signInWithOwner(String ownerId, String ownerName) throws InterruptedException {
        new DriverSession("driver@example.com", "driver-pass-1");
        DriverApp app = signIn();
        ChatServer.get().user(ownerId, ownerName);
        connect(app);
        return app;
    }

    /**
     * A car owner's own chat client: a second session on the same chat server, signed in; each line
     * the server sends it goes to lines.
     */
    public static WebSocket ownerClient(ChatServer chat, String ownerId, List<String> lines) throws InterruptedException {
        WebSocket owner = chat.newWebSocket(new Request.Builder().url("ws://chat.local/?p=Android&user_id=" + ownerId).build(), new WebSocketListener() {
            @Override
            public void onMessage(WebSocket webSocket, String text) {
                lines.add(text);
            }
        });
        waitFor("the owner's sign-in", () -> lines.stream().anyMatch(l -> l.startsWith("LOGI")));
        return owner;
    }

    /** The chat client is process-wide: it is taken down so the next test starts its own. */
    public static void close() {
        if (ChatCore.chatMain != null) {
            ChatCore.chatMain.destroy();
            ChatCore.chatMain = null;
        }
        PreferenceStore.preferences = null;
        StandInServers.stop();
    }

    /** Idles the main looper until the condition holds; a condition that throws (a page not built yet) does not hold yet. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        RuntimeException last = null;
        for (int i = 0; i < 600; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                if (condition.getAsBoolean()) return;
            } catch (RuntimeException notYet) {
                last = notYet;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for " + what, last);
    }
}
