// Stand-in for the support-chat service's REST session API (live-agent style, under
// /chat/rest/: System/SessionId, Chasitor/ChasitorInit, System/Messages long poll,
// Chasitor/ChatMessage, typing notices, Chasitor/ChatEnd, ChasitorResyncState). A stand-in agent
// takes the chat after the visitor's request and answers each visitor message with a reply
// built from that message; messages are numbered per session with a sequence and offset.
package standin.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class SupportChatApi implements StandInServers.Service {
    private static final String[] PREFIXES = {"x-rendavan-", "x-liveagent-"};
    private final Model model;
    private final Map<String, Session> sessions = new LinkedHashMap<>();

    private static final class Session {
        String id, key, affinity, visitorName, agentName = "Support agent", agentId;
        boolean started, ended;
        int offset;
        final List<Map<String, Object>> outbox = new ArrayList<>(); // messages not yet polled
        final List<Map<String, Object>> transcript = new ArrayList<>();
    }

    SupportChatApi(Model model) {
        this.model = model;
    }

    private static String header(Http http, String name) {
        for (String p : PREFIXES) {
            String v = http.header(p + name);
            if (v != null) return v;
        }
        return null;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        if (!http.path.startsWith("/chat/rest/")) return false;
        String op = http.path.substring("/chat/rest/".length());
        if (op.equals("System/SessionId")) {
            Session s = new Session();
            synchronized (model) {
                s.id = java.util.UUID.randomUUID().toString();
                s.key = s.id + "!" + model.randomToken(16);
                s.affinity = model.randomToken(4);
                sessions.put(s.key, s);
            }
            http.json(200, Http.map("key", s.key, "id", s.id, "clientPollTimeout", 40, "affinityToken", s.affinity));
            return true;
        }
        Session s;
        synchronized (model) {
            // Only the session-key header is checked here, and the affinity token handed out by
            // SessionId is never asked for again; the live-agent API this imitates also requires
            // the affinity and API-version headers.
            s = sessions.get(header(http, "session-key"));
        }
        if (s == null) {
            http.text(403, "Session required but was invalid or not found");
            return true;
        }
        if (op.equals("System/Messages")) {
            // The poll gives up after 2 seconds, although SessionId told the client that
            // clientPollTimeout is 40 seconds.
            long deadline = System.currentTimeMillis() + 2000; // short long-poll
            while (true) {
                synchronized (s) {
                    if (!s.outbox.isEmpty() || s.ended) {
                        List<Map<String, Object>> messages = new ArrayList<>(s.outbox);
                        s.outbox.clear();
                        if (messages.isEmpty()) {
                            http.text(409, "Chat session ended");
                            return true;
                        }
                        http.json(200, Http.map("messages", messages, "sequence", s.offset, "offset", s.offset));
                        return true;
                    }
                    long wait = deadline - System.currentTimeMillis();
                    if (wait <= 0) break;
                    s.wait(wait);
                }
            }
            http.send(204, "application/json", new byte[0]);
            return true;
        }
        Map<String, Object> body = http.jsonMap();
        synchronized (s) {
            if (s.ended && !op.equals("Chasitor/ChatEnd")) {
                http.text(409, "Chat session ended");
                return true;
            }
            switch (op) {
                case "Chasitor/ChasitorInit": {
                    if (s.started) {
                        http.text(400, "Chat already requested");
                        return true;
                    }
                    s.started = true;
                    s.visitorName = body.get("visitorName") == null ? "Driver" : String.valueOf(body.get("visitorName"));
                    s.agentId = "agent_" + Math.abs(s.id.hashCode() % 1000);
                    // The request is accepted at once with a fixed queue position, and the agent
                    // joins in the same batch of messages, so no real queue or routing takes
                    // place.
                    push(s, "ChatRequestSuccess", Http.map("queuePosition", 1, "estimatedWaitTime", 5,
                            "connectionTimeout", 150000, "customDetails", body.getOrDefault("prechatDetails", new ArrayList<>()),
                            "visitorId", s.id));
                    push(s, "QueueUpdate", Http.map("position", 0, "estimatedWaitTime", 0));
                    push(s, "ChatEstablished", Http.map("name", s.agentName, "userId", s.agentId,
                            "sneakPeekEnabled", false, "chasitorIdleTimeout", Http.map("isEnabled", false)));
                    push(s, "ChatMessage", Http.map("name", s.agentName, "agentId", s.agentId,
                            "text", "Hi " + s.visitorName + ", you are connected. How can we help?"));
                    break;
                }
                case "Chasitor/ChatMessage": {
                    String text = body.get("text") == null ? "" : String.valueOf(body.get("text")).trim();
                    if (text.isEmpty()) {
                        http.text(400, "text is required");
                        return true;
                    }
                    s.transcript.add(Http.map("from", "visitor", "text", text));
                    push(s, "AgentTyping", Http.map());
                    push(s, "AgentNotTyping", Http.map());
                    push(s, "ChatMessage", Http.map("name", s.agentName, "agentId", s.agentId, "text", reply(text)));
                    break;
                }
                case "Chasitor/ChasitorTyping":
                case "Chasitor/ChasitorNotTyping":
                case "Chasitor/ChasitorSneakPeek":
                    break;
                case "Chasitor/ChasitorResyncState":
                    push(s, "ChasitorSessionData", Http.map("queuePosition", 0, "chatState", s.ended ? "Ended" : "Chatting",
                            "agentName", s.agentName, "messages", new ArrayList<>(s.transcript)));
                    break;
                case "Chasitor/ChatEnd":
                    s.ended = true;
                    s.transcript.add(Http.map("from", "system", "text", "ended: " + body.getOrDefault("reason", "client")));
                    break;
                default:
                    http.text(404, "Unknown chat operation " + op);
                    return true;
            }
            s.notifyAll();
        }
        http.text(200, "OK");
        return true;
    }

    private static void push(Session s, String type, Map<String, Object> message) {
        s.offset++;
        s.outbox.add(Http.map("type", type, "message", message));
        if (type.equals("ChatMessage")) s.transcript.add(Http.map("from", "agent", "text", message.get("text")));
    }

    /** The stand-in agent's answer, built from the visitor's words. */
    private static String reply(String text) {
        String t = text.toLowerCase(Locale.US);
        String topic = t.contains("cancel") ? "cancelling a rental"
                : t.contains("extend") ? "extending a rental"
                : t.contains("pay") || t.contains("card") || t.contains("charge") ? "payments"
                : t.contains("damage") || t.contains("accident") || t.contains("claim") ? "a damage claim"
                : t.contains("pickup") || t.contains("pick up") || t.contains("key") ? "picking up the car"
                : t.contains("background") || t.contains("license") ? "your background check"
                : null;
        String quoted = text.length() > 80 ? text.substring(0, 77) + "..." : text;
        return topic == null ? "Thanks, I read \"" + quoted + "\". Let me look into it for you."
                : "Thanks, I see this is about " + topic + " (\"" + quoted + "\"). Let me check your account.";
    }
}
