// Stand-in for the in-app message service of the Iterable SDK (not served): the in-app messages
// sent to the app, in memory. The SDK stand-in (com.iterable.iterableapi.IterableInAppManager)
// syncs them, consumes (dismisses) them and marks them opened (read) here.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class InAppMessages implements StandInServers.Service {
    /** One in-app message with what the inbox shows of it. */
    public static final class Message {
        public final String messageId;
        public final long createdAt;
        public final String title;
        public final String subtitle;
        public boolean read;

        Message(String messageId, long createdAt, String title, String subtitle) {
            this.messageId = messageId;
            this.createdAt = createdAt;
            this.title = title;
            this.subtitle = subtitle;
        }
    }

    private static final List<Message> messages = new ArrayList<>();
    private static int sent;

    /** A campaign sends the app an in-app message (a test's own setup call); oldest first. */
    public static synchronized Message send(String title, String subtitle) {
        Message message = new Message("inapp-" + (++sent), System.currentTimeMillis(), title, subtitle);
        messages.add(message);
        return message;
    }

    /** The messages held now (consumed ones are gone). */
    public static synchronized List<Message> messages() {
        return new ArrayList<>(messages);
    }

    static synchronized void reset() {
        messages.clear();
        sent = 0;
    }

    private static Message find(Object id) {
        for (Message m : messages) {
            if (m.messageId.equals(id)) return m;
        }
        return null;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        if (!http.path.startsWith("/api/inApp/") && !http.path.startsWith("/api/events/inApp") && !http.path.equals("/api/events/trackInAppOpen")) {
            return false;
        }
        synchronized (InAppMessages.class) {
            if (http.method.equals("GET") && http.path.equals("/api/inApp/getMessages")) {
                // The newest `count` messages, oldest first.
                int count = Integer.parseInt(http.query.getOrDefault("count", "100"));
                List<Object> list = new ArrayList<>();
                for (Message m : messages.subList(Math.max(0, messages.size() - count), messages.size())) {
                    Map<String, Object> metadata = new LinkedHashMap<>();
                    metadata.put("title", m.title);
                    metadata.put("subtitle", m.subtitle);
                    list.add(Http.map("messageId", m.messageId, "createdAt", m.createdAt, "read", m.read, "inboxMetadata", metadata));
                }
                http.json(200, Http.map("inAppMessages", list));
                return true;
            }
            if (http.method.equals("POST") && (http.path.equals("/api/events/inAppConsume") || http.path.equals("/api/events/trackInAppOpen"))) {
                Message m = find(http.jsonMap().get("messageId"));
                if (m == null) {
                    http.json(400, Http.map("code", "BadParams", "msg", "No in-app message " + http.jsonMap().get("messageId")));
                } else {
                    if (http.path.endsWith("inAppConsume")) messages.remove(m);
                    else m.read = true;
                    http.json(200, Http.map("code", "Success", "msg", ""));
                }
                return true;
            }
        }
        http.json(404, Http.map("code", "NotFound", "msg", "No in-app route " + http.method + " " + http.path));
        return true;
    }
}
