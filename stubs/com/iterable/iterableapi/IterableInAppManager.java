// Stand-in for the Iterable SDK's (not served) in-app message manager: keeps the in-app messages
// in memory, hands out a copy of them, and tells its listeners each time the inbox changes. A
// sync fetches the messages from the in-app message service (reached through ServerSettings: the
// stand-in server's /api/inApp/getMessages); removing a message consumes it there and showing one
// marks it read there.
package com.iterable.iterableapi;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lanletor.coremodule.core.ServerSettings;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class IterableInAppManager {
    public interface Listener {
        void onInboxUpdated();
    }

    private static final String API = "https://api.iterable.com/api/";

    private final List<IterableInAppMessage> messages = new ArrayList<>();
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    /** The messages held now, oldest first, in a list of the caller's own. */
    public synchronized List<IterableInAppMessage> getMessages() {
        return new ArrayList<>(messages);
    }

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** Removes (consumes) the message: gone here at once, and on the service. */
    public void removeMessage(IterableInAppMessage message) {
        boolean removed;
        synchronized (this) {
            removed = messages.removeIf(m -> m.messageId.equals(message.messageId));
        }
        if (removed) {
            notifyInboxUpdated();
            post("events/inAppConsume", message.messageId);
        }
    }

    /** Shows the message to the user, which marks it read. */
    public void showMessage(IterableInAppMessage message) {
        synchronized (this) {
            message.read = true;
        }
        notifyInboxUpdated();
        post("events/trackInAppOpen", message.messageId);
    }

    /** Fetches the messages from the service in the background; the listeners hear once they are in. */
    public void syncInApp() {
        Thread thread = new Thread(() -> {
            try {
                JsonObject answer = JsonParser.parseString(request("GET", "inApp/getMessages?count=100&platform=Android", null)).getAsJsonObject();
                List<IterableInAppMessage> fetched = new ArrayList<>();
                for (JsonElement e : answer.getAsJsonArray("inAppMessages")) {
                    JsonObject m = e.getAsJsonObject();
                    JsonObject meta = m.has("inboxMetadata") && m.get("inboxMetadata").isJsonObject() ? m.getAsJsonObject("inboxMetadata") : null;
                    IterableInAppMessage message = new IterableInAppMessage(m.get("messageId").getAsString(), new Date(m.get("createdAt").getAsLong()),
                            meta == null ? null : new IterableInAppMessage.InboxMetadata(text(meta, "title"), text(meta, "subtitle"), text(meta, "icon")));
                    message.read = m.has("read") && m.get("read").getAsBoolean();
                    fetched.add(message);
                }
                synchronized (this) {
                    messages.clear();
                    messages.addAll(fetched);
                }
                notifyInboxUpdated();
            } catch (Exception e) {
                System.err.println("IterableInAppManager: sync failed: " + e);
            }
        }, "iterable-sync");
        thread.setDaemon(true);
        thread.start();
    }

    private static String text(JsonObject o, String name) {
        return o.has(name) && !o.get(name).isJsonNull() ? o.get(name).getAsString() : null;
    }

    private static void post(String path, String messageId) {
        JsonObject body = new JsonObject();
        body.addProperty("messageId", messageId);
        Thread thread = new Thread(() -> {
            try {
                request("POST", path, body.toString());
            } catch (Exception e) {
                System.err.println("IterableInAppManager: " + path + " failed: " + e);
            }
        }, "iterable-post");
        thread.setDaemon(true);
        thread.start();
    }

    private static String request(String method, String path, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.url(API + path)).openConnection();
        connection.setRequestMethod(method);
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        int status = connection.getResponseCode();
        try (InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; in != null && (n = in.read(chunk)) > 0; ) buffer.write(chunk, 0, n);
            String text = new String(buffer.toByteArray(), StandardCharsets.UTF_8);
            if (status >= 400) throw new IllegalStateException("HTTP " + status + ": " + text);
            return text;
        }
    }

    private void notifyInboxUpdated() {
        for (Listener listener : listeners) {
            listener.onInboxUpdated();
        }
    }
}
