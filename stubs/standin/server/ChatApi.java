// Stand-in for the chat SDK's server REST API (not served), over the in-memory ChatServer: group
// channels (get, a user's list, create, leave, change logs), their messages (by time, change
// logs), users and their devices' push tokens, under /v3 (and the SDK-internal /v3/sdk). The caller is the user of the
// "Session-Key" header (the key the socket's LOGI handed out).
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

final class ChatApi implements StandInServers.Service {
    @Override
    public boolean handle(Http http) throws Exception {
        String path = http.path;
        if (!path.startsWith("/v3/")) return false;
        if (path.startsWith("/v3/sdk/")) path = path.substring("/v3/sdk".length());
        else path = path.substring("/v3".length());
        ChatServer server = ChatServer.get();
        String caller = null;
        String key = http.header("Session-Key");
        // An unknown or missing Session-Key is not refused in this stub: the caller stays null and
        // the request is still served, where the real service answers a request without a valid
        // session key with an authentication error.
        if (key != null) caller = server.keyOwner(key);
        String[] seg = path.substring(1).split("/");
        for (int i = 0; i < seg.length; i++) seg[i] = ChatServer.decode(seg[i]);
        Map<String, String> q = http.query;

        if (seg[0].equals("group_channels")) {
            if (seg.length == 1 && http.method.equals("POST")) {
                JsonObject body = http.json().getAsJsonObject();
                List<String> ids = new ArrayList<>();
                body.getAsJsonArray("user_ids").forEach(e -> ids.add(e.getAsString()));
                if (caller != null && !ids.contains(caller)) ids.add(caller);
                ChatServer.Channel c = server.channelOf(ids.toArray(new String[0]));
                http.json(200, json(channelJson(server, c, caller)));
                return true;
            }
            if (seg.length < 2) return notFound(http);
            ChatServer.Channel c;
            synchronized (server) {
                c = server.channels.get(seg[1]);
            }
            if (c == null) {
                http.json(400, json(ChatServer.error(null, 400201, "Channel not found.")));
                return true;
            }
            if (seg.length == 2) {
                http.json(200, json(channelJson(server, c, caller)));
                return true;
            }
            if (seg[2].equals("leave")) {
                synchronized (server) {
                    c.memberIds.remove(caller);
                    if (c.memberIds.isEmpty()) server.channels.remove(c.url);
                }
                http.json(200, json(new JsonObject()));
                return true;
            }
            if (seg[2].equals("messages") && seg.length == 3 && http.method.equals("GET")) {
                http.json(200, json(messages(server, c, q)));
                return true;
            }
            if (seg[2].equals("messages") && seg.length == 4 && seg[3].equals("changelogs")) {
                JsonObject o = new JsonObject();
                o.add("updated", new JsonArray());
                o.add("deleted", new JsonArray());
                o.addProperty("has_more", false);
                o.addProperty("next", "");
                http.json(200, json(o));
                return true;
            }
            // Poll change logs get a fixed empty answer with no next page, whatever the query,
            // while the real service reports the polls changed since the given time or token.
            if (seg[2].equals("polls")) {
                JsonObject o = new JsonObject();
                o.add("updated", new JsonArray());
                o.add("deleted", new JsonArray());
                o.addProperty("has_more", false);
                o.addProperty("next", "");
                http.json(200, json(o));
                return true;
            }
            return notFound(http);
        }
        if (seg[0].equals("users")) {
            if (seg.length == 1) {
                JsonArray list = new JsonArray();
                String wanted = q.get("user_ids");
                synchronized (server) {
                    for (ChatServer.User u : server.users.values()) {
                        if (wanted == null || java.util.Arrays.asList(wanted.split(",")).contains(u.id)) list.add(u.json(server));
                    }
                }
                JsonObject o = new JsonObject();
                o.add("users", list);
                o.addProperty("next", "");
                http.json(200, json(o));
                return true;
            }
            String uid = seg[1];
            if (seg.length == 3 && seg[2].equals("my_group_channels")) {
                http.json(200, json(channelList(server, uid, q)));
                return true;
            }
            if (seg.length == 4 && seg[2].equals("my_group_channels") && seg[3].equals("changelogs")
                    || seg.length == 4 && seg[2].equals("group_channels") && seg[3].equals("changelogs")) {
                JsonObject o = new JsonObject();
                // The user's channels made or with a message since change_ts (or the last page's token, a time);
                // the server keeps no record of a left channel, so none is listed as deleted.
                String from = q.getOrDefault("change_ts", q.getOrDefault("token", ""));
                long since = from.matches("\\d+") ? Long.parseLong(from) : 0;
                JsonArray updated = new JsonArray();
                synchronized (server) {
                    for (ChatServer.Channel c : server.channels.values()) {
                        if (c.memberIds.contains(uid) && lastActivity(c) > since) updated.add(channelJson(server, c, uid));
                    }
                }
                o.add("updated", updated);
                o.add("deleted", new JsonArray());
                o.addProperty("has_more", false);
                o.addProperty("next", String.valueOf(server.now()));
                http.json(200, json(o));
                return true;
            }
            if (seg.length == 2) {
                ChatServer.User u;
                synchronized (server) {
                    u = server.users.get(uid);
                }
                if (u == null) return notFound(http);
                http.json(200, json(u.json(server)));
                return true;
            }
            if (seg.length == 4 && seg[2].equals("push") && http.method.equals("POST")) {
                JsonObject body = http.json().getAsJsonObject();
                String token = body.get(seg[3] + "_reg_token").getAsString();
                synchronized (server) {
                    ChatServer.User u = server.users.get(uid);
                    if (u == null) return notFound(http);
                    List<String> tokens = u.pushTokens.computeIfAbsent(seg[3], k -> new ArrayList<>());
                    if (body.has("is_unique") && body.get("is_unique").getAsBoolean()) tokens.clear();
                    if (!tokens.contains(token)) tokens.add(token);
                }
                JsonObject o = new JsonObject();
                o.addProperty("push_type", seg[3].toUpperCase());
                o.addProperty("token", token);
                http.json(200, json(o));
                return true;
            }
            return notFound(http);
        }
        return notFound(http);
    }

    private static boolean notFound(Http http) throws Exception {
        System.err.println("[chat server] no route for " + http.method + " " + http.path + " " + http.query);
        http.json(404, json(ChatServer.error(null, 400301, "No chat route for " + http.method + " " + http.path)));
        return true;
    }

    private static Object json(JsonObject o) {
        return Json.toJava(o);
    }

    static JsonObject channelJson(ChatServer server, ChatServer.Channel c, String viewer) {
        synchronized (server) {
            JsonObject o = new JsonObject();
            o.addProperty("channel_url", c.url);
            o.addProperty("channel_type", "group");
            o.addProperty("name", c.name);
            o.addProperty("cover_url", "");
            o.addProperty("custom_type", "");
            o.addProperty("data", "");
            o.addProperty("created_at", c.createdAt / 1000);
            // is_distinct, is_public and is_super are fixed for every channel in this stub, and
            // cover_url, custom_type and data are always empty, where the real service reports
            // each channel's own settings.
            o.addProperty("is_distinct", true);
            o.addProperty("is_public", false);
            o.addProperty("is_super", false);
            o.addProperty("member_count", c.memberIds.size());
            o.addProperty("freeze", c.frozen);
            o.addProperty("joined_member_count", c.memberIds.size());
            JsonArray members = new JsonArray();
            for (String id : c.memberIds) {
                JsonObject m = server.users.get(id).json(server);
                m.addProperty("state", "joined");
                members.add(m);
            }
            o.add("members", members);
            if (!c.messages.isEmpty()) o.add("last_message", c.messages.get(c.messages.size() - 1).deepCopy());
            int unread = 0;
            if (viewer != null) {
                long readAt = c.readAt.getOrDefault(viewer, 0L);
                for (JsonObject m : c.messages) {
                    if (m.get("created_at").getAsLong() > readAt) unread++;
                }
                o.addProperty("member_state", c.memberIds.contains(viewer) ? "joined" : "none");
            }
            o.addProperty("unread_message_count", unread);
            JsonObject readReceipt = new JsonObject();
            for (Map.Entry<String, Long> e : c.readAt.entrySet()) readReceipt.addProperty(e.getKey(), e.getValue());
            o.add("read_receipt", readReceipt);
            return o;
        }
    }

    /** The user's channels, newest activity first, a page at a time (token = index). */
    static JsonObject channelList(ChatServer server, String userId, Map<String, String> q) {
        List<ChatServer.Channel> mine = new ArrayList<>();
        synchronized (server) {
            for (ChatServer.Channel c : server.channels.values()) {
                if (c.memberIds.contains(userId)) mine.add(c);
            }
        }
        mine.sort((a, b) -> Long.compare(lastActivity(b), lastActivity(a)));
        int from = 0;
        String token = q.get("token");
        if (token != null && !token.isEmpty()) from = Integer.parseInt(token);
        int limit = q.get("limit") == null ? 20 : Integer.parseInt(q.get("limit"));
        JsonArray list = new JsonArray();
        int to = Math.min(mine.size(), from + limit);
        for (int i = from; i < to; i++) list.add(channelJson(server, mine.get(i), userId));
        JsonObject o = new JsonObject();
        o.add("channels", list);
        o.addProperty("next", to < mine.size() ? String.valueOf(to) : "");
        o.addProperty("ts", server.now());
        return o;
    }

    private static long lastActivity(ChatServer.Channel c) {
        return c.messages.isEmpty() ? c.createdAt : c.messages.get(c.messages.size() - 1).get("created_at").getAsLong();
    }

    /** Messages around message_ts: prev_limit before (or at, when include) and next_limit after. */
    static JsonObject messages(ChatServer server, ChatServer.Channel c, Map<String, String> q) {
        long ts = q.get("message_ts") == null ? Long.MAX_VALUE : Long.parseLong(q.get("message_ts"));
        int prev = q.get("prev_limit") == null ? 0 : Integer.parseInt(q.get("prev_limit"));
        int next = q.get("next_limit") == null ? 0 : Integer.parseInt(q.get("next_limit"));
        boolean include = !"false".equals(q.get("include"));
        List<JsonObject> before = new ArrayList<>();
        List<JsonObject> after = new ArrayList<>();
        synchronized (server) {
            for (JsonObject m : c.messages) {
                long t = m.get("created_at").getAsLong();
                if (t < ts || include && t == ts) before.add(m);
                else if (t > ts) after.add(m);
            }
        }
        List<JsonObject> out = new ArrayList<>(before.subList(Math.max(0, before.size() - prev), before.size()));
        out.addAll(after.subList(0, Math.min(next, after.size())));
        if ("true".equals(q.get("reverse"))) Collections.reverse(out);
        JsonArray arr = new JsonArray();
        for (JsonObject m : out) arr.add(m.deepCopy());
        JsonObject o = new JsonObject();
        o.add("messages", arr);
        // Asked for, the page's continuity: it is one unbroken run of the channel's stored messages.
        if ("true".equals(q.get("checking_continuous_messages"))) o.addProperty("is_continuous_messages", true);
        return o;
    }
}
