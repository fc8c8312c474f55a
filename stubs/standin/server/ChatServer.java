// Stand-in for the chat SDK's server (not served): an in-memory chat service. Users, group
// channels and their messages are kept in memory; clients connect through the socket seam (this
// class is the okhttp3.WebSocket.Factory that ChatCore.localCache.sessionFactory takes) and speak
// the SDK's line commands ("TYPE{json}"); the REST side is ChatApi under /v3. A message a client
// sends is stored and passed to every connected session of the channel's members.
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okio.ByteString;

public final class ChatServer implements WebSocket.Factory {
    /** A chat user. */
    public static final class User {
        public final String id;
        public String nickname;
        public String profileUrl = "";
        public long lastSeenAt;
        /** The devices' push tokens registered for the user, by push kind ("gcm", ...). */
        public final Map<String, List<String>> pushTokens = new LinkedHashMap<>();

        User(String id, String nickname) {
            this.id = id;
            this.nickname = nickname;
        }

        JsonObject json(ChatServer server) {
            JsonObject o = new JsonObject();
            o.addProperty("user_id", id);
            o.addProperty("guest_id", id);
            o.addProperty("nickname", nickname);
            o.addProperty("profile_url", profileUrl);
            o.addProperty("is_active", true);
            o.addProperty("is_online", server.isOnline(id));
            o.addProperty("last_seen_at", server.isOnline(id) ? 0L : lastSeenAt);
            return o;
        }
    }

    /** A group channel and its messages, oldest first. */
    public static final class Channel {
        public final String url;
        public String name = "";
        public final long createdAt;
        public final List<String> memberIds = new ArrayList<>();
        public final List<JsonObject> messages = new ArrayList<>();
        /** Per member: the time up to which the member has read. */
        public final Map<String, Long> readAt = new LinkedHashMap<>();
        /** The channel's restrictions and settings that channel events report. */
        public final List<String> bannedIds = new ArrayList<>();
        public final List<String> mutedIds = new ArrayList<>();
        public final List<String> operatorIds = new ArrayList<>();
        public boolean frozen;

        Channel(String url, long createdAt) {
            this.url = url;
            this.createdAt = createdAt;
        }
    }

    private static ChatServer instance;

    /** The chat server of this JVM (one, like the stand-in servers). */
    public static synchronized ChatServer get() {
        if (instance == null) instance = new ChatServer();
        return instance;
    }

    /** Forgets every user, channel, message and session. */
    public static synchronized void reset() {
        if (instance != null) instance.closeAll();
        instance = null;
    }

    public final Map<String, User> users = new LinkedHashMap<>();
    public final Map<String, Channel> channels = new LinkedHashMap<>();
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private final AtomicLong ids = new AtomicLong(1000);
    private final AtomicLong clock = new AtomicLong(System.currentTimeMillis());
    /** Delivers to the clients in order, off the callers' threads, as a network would. */
    private final ExecutorService delivery = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "chat-server");
        t.setDaemon(true);
        return t;
    });

    /** A monotonically increasing time in ms (two messages never share a time). */
    synchronized long now() {
        long t = Math.max(System.currentTimeMillis(), clock.get() + 1);
        clock.set(t);
        return t;
    }

    public synchronized User user(String id, String nickname) {
        User u = users.get(id);
        if (u == null) {
            u = new User(id, nickname == null ? id : nickname);
            users.put(id, u);
        } else if (nickname != null) {
            u.nickname = nickname;
        }
        return u;
    }

    /** The distinct channel of these members (made when there is none). */
    public synchronized Channel channelOf(String... memberIds) {
        for (Channel c : channels.values()) {
            if (c.memberIds.size() == memberIds.length && c.memberIds.containsAll(java.util.Arrays.asList(memberIds))) {
                return c;
            }
        }
        Channel c = new Channel("sendbird_group_channel_" + ids.incrementAndGet() + "_" + UUID.randomUUID().toString().substring(0, 8), now());
        for (String id : memberIds) {
            user(id, null);
            c.memberIds.add(id);
        }
        channels.put(c.url, c);
        return c;
    }

    /** Stores a user message of [senderId] in the channel and passes it to the members' sessions. */
    public JsonObject post(String channelUrl, String senderId, String text, String data, String customType, String reqId) {
        JsonObject message;
        List<Session> targets = new ArrayList<>();
        synchronized (this) {
            Channel c = channels.get(channelUrl);
            if (c == null) throw new IllegalArgumentException("Channel not found: " + channelUrl);
            if (!c.memberIds.contains(senderId)) throw new IllegalArgumentException("Not a member: " + senderId);
            if (c.mutedIds.contains(senderId)) throw new IllegalArgumentException("Muted: " + senderId);
            if (c.frozen && !c.operatorIds.contains(senderId)) throw new IllegalArgumentException("Channel is frozen: " + channelUrl);
            long ts = now();
            message = new JsonObject();
            message.addProperty("msg_id", ids.incrementAndGet());
            message.addProperty("type", "MESG");
            message.addProperty("message", text);
            message.addProperty("data", data == null ? "" : data);
            message.addProperty("custom_type", customType == null ? "" : customType);
            message.addProperty("channel_url", channelUrl);
            message.addProperty("channel_type", "group");
            message.addProperty("created_at", ts);
            message.addProperty("updated_at", 0L);
            message.add("user", users.get(senderId).json(this));
            c.messages.add(message);
            c.readAt.put(senderId, ts);
            for (Session s : sessions) {
                if (s.userId != null && c.memberIds.contains(s.userId)) targets.add(s);
            }
        }
        for (Session s : targets) {
            JsonObject copy = message.deepCopy();
            // The sender's own session gets its request id back (the send's answer).
            if (reqId != null && s.userId.equals(senderId)) copy.addProperty("req_id", reqId);
            s.deliver("MESG" + copy);
        }
        return message;
    }

    // ---- Channel events (SYEV): a change of a channel's members or settings, told to the
    // connected sessions of its members ----

    static final int CAT_BAN = 10601, CAT_INVITE = 10020, CAT_MUTE = 10301, CAT_UNMUTE = 10302, CAT_FREEZE = 10701,
            CAT_TYPING_START = 10900, CAT_TYPING_END = 10901, CAT_OPERATORS_CHANGED = 10800, CAT_PROP_CHANGED = 11000;

    private synchronized Channel channel(String url) {
        Channel c = channels.get(url);
        if (c == null) throw new IllegalArgumentException("Channel not found: " + url);
        return c;
    }

    /** Sends the event to the sessions of the channel's members and of [alsoTo] (a user who just left it), except [except]'s. */
    private void channelEvent(Channel c, int category, JsonObject data, String alsoTo, String except) {
        JsonObject event = new JsonObject();
        event.addProperty("cat", category);
        event.addProperty("channel_url", c.url);
        event.addProperty("channel_type", "group");
        event.addProperty("ts", now());
        event.add("data", data);
        List<Session> targets = new ArrayList<>();
        synchronized (this) {
            for (Session s : sessions) {
                if (s.userId == null || s.userId.equals(except)) continue;
                if (c.memberIds.contains(s.userId) || s.userId.equals(alsoTo)) targets.add(s);
            }
        }
        for (Session s : targets) s.deliver("SYEV" + event);
    }

    /** Adds the users to the channel (they join at once) and tells every member, with the channel as each sees it. */
    public void invite(String channelUrl, String inviterId, String... userIds) {
        Channel c = channel(channelUrl);
        JsonObject data = new JsonObject();
        data.add("inviter", userData(inviterId, null));
        JsonArray invitees = new JsonArray();
        synchronized (this) {
            if (!c.memberIds.contains(inviterId)) throw new IllegalArgumentException("Not a member: " + inviterId);
            for (String id : userIds) {
                if (c.bannedIds.contains(id)) throw new IllegalArgumentException("Banned: " + id);
                if (!c.memberIds.contains(id)) c.memberIds.add(id);
            }
        }
        for (String id : userIds) invitees.add(userData(id, null));
        data.add("invitees", invitees);
        List<Session> targets = new ArrayList<>();
        synchronized (this) {
            for (Session s : sessions) {
                if (s.userId != null && c.memberIds.contains(s.userId)) targets.add(s);
            }
        }
        for (Session s : targets) {
            JsonObject event = new JsonObject();
            event.addProperty("cat", CAT_INVITE);
            event.addProperty("channel_url", c.url);
            event.addProperty("channel_type", "group");
            event.addProperty("ts", now());
            event.add("data", data);
            event.add("channel", ChatApi.channelJson(this, c, s.userId));
            s.deliver("SYEV" + event);
        }
    }

    private JsonObject userData(String userId, String restriction) {
        JsonObject data;
        synchronized (this) {
            User u = users.get(userId);
            if (u == null) throw new IllegalArgumentException("User not found: " + userId);
            data = u.json(this);
        }
        if (restriction != null) data.addProperty("restriction_type", restriction);
        return data;
    }

    /** Bans the member from the channel: the user leaves it and can't come back. */
    public void ban(String channelUrl, String userId) {
        Channel c = channel(channelUrl);
        JsonObject data = userData(userId, "banned");
        synchronized (this) {
            if (!c.memberIds.remove(userId)) throw new IllegalArgumentException("Not a member: " + userId);
            c.bannedIds.add(userId);
        }
        channelEvent(c, CAT_BAN, data, userId, null);
    }

    /** Mutes (or unmutes) a member: a muted member's messages are refused. */
    public void mute(String channelUrl, String userId, boolean muted) {
        Channel c = channel(channelUrl);
        synchronized (this) {
            if (!c.memberIds.contains(userId)) throw new IllegalArgumentException("Not a member: " + userId);
            if (muted) c.mutedIds.add(userId); else c.mutedIds.remove(userId);
        }
        channelEvent(c, muted ? CAT_MUTE : CAT_UNMUTE, userData(userId, muted ? "muted" : null), null, null);
    }

    public void freeze(String channelUrl) {
        Channel c = channel(channelUrl);
        synchronized (this) {
            c.frozen = true;
        }
        channelEvent(c, CAT_FREEZE, new JsonObject(), null, null);
    }

    public void setOperators(String channelUrl, String... userIds) {
        Channel c = channel(channelUrl);
        synchronized (this) {
            c.operatorIds.clear();
            c.operatorIds.addAll(java.util.Arrays.asList(userIds));
        }
        channelEvent(c, CAT_OPERATORS_CHANGED, new JsonObject(), null, null);
    }

    public void rename(String channelUrl, String name) {
        Channel c = channel(channelUrl);
        synchronized (this) {
            c.name = name;
        }
        JsonObject data = new JsonObject();
        data.addProperty("name", name);
        channelEvent(c, CAT_PROP_CHANGED, data, null, null);
    }

    synchronized boolean isOnline(String userId) {
        for (Session s : sessions) {
            if (userId.equals(s.userId)) return true;
        }
        return false;
    }

    synchronized List<Session> sessions() {
        return new ArrayList<>(sessions);
    }

    private void closeAll() {
        for (Session s : sessions) s.closeQuietly();
        sessions.clear();
        delivery.shutdownNow();
    }

    // ---- The socket seam ----

    @Override
    public WebSocket newWebSocket(Request request, WebSocketListener listener) {
        // No HTTP upgrade or network connection is made, unlike OkHttpClient.newWebSocket: the
        // session is registered at once and onOpen is called on the delivery thread with a built
        // 101 response.
        Session session = new Session(request, listener);
        sessions.add(session);
        delivery.execute(session::open);
        return session;
    }

    /** One client connection. */
    final class Session implements WebSocket {
        final Request request;
        final WebSocketListener listener;
        volatile String userId;
        volatile boolean closed;

        Session(Request request, WebSocketListener listener) {
            this.request = request;
            this.listener = listener;
        }

        void open() {
            Response response = new Response.Builder().request(request).protocol(Protocol.HTTP_1_1)
                    .code(101).message("Switching Protocols").build();
            listener.onOpen(this, response);
            String uid = request.url().queryParameter("user_id");
            String key = request.url().queryParameter("key");
            if (uid == null && key != null) uid = keyOwner(key);
            if (uid == null || uid.isEmpty()) {
                JsonObject error = new JsonObject();
                error.addProperty("error", true);
                error.addProperty("code", 400302);
                error.addProperty("message", "Invalid session key or user id.");
                listener.onMessage(this, "LOGI" + error);
                return;
            }
            userId = uid;
            User user = user(uid, null);
            JsonObject logi = user.json(ChatServer.this);
            String sessionKey = sessionKey(uid);
            logi.addProperty("key", sessionKey);
            logi.addProperty("ekey", sessionKey);
            logi.addProperty("ping_interval", 15);
            logi.addProperty("pong_timeout", 5);
            logi.addProperty("login_ts", now());
            logi.addProperty("max_unread_cnt_on_super_group", 100);
            logi.addProperty("bc_duration", 0);
            logi.addProperty("concurrent_call_limit", 1);
            logi.addProperty("back_off_delay", 0.5);
            JsonObject appInfo = new JsonObject();
            appInfo.addProperty("emoji_hash", "");
            appInfo.addProperty("file_upload_size_limit", 25);
            appInfo.addProperty("use_reaction", false);
            appInfo.add("premium_feature_list", new JsonArray());
            appInfo.add("application_attributes", new JsonArray());
            logi.add("app_info", appInfo);
            listener.onMessage(this, "LOGI" + logi);
        }

        void deliver(String line) {
            if (closed) return;
            delivery.execute(() -> {
                if (!closed) listener.onMessage(this, line);
            });
        }

        void answer(String line) {
            deliver(line);
        }

        @Override
        public Request request() {
            return request;
        }

        @Override
        public long queueSize() {
            // Always 0 in this stub, while OkHttp's WebSocket reports the bytes of messages queued
            // but not yet transmitted; sends here are handed to the delivery executor instead of a
            // write queue.
            return 0;
        }

        @Override
        public boolean send(String text) {
            if (closed) return false;
            delivery.execute(() -> receive(this, text));
            return true;
        }

        @Override
        public boolean send(ByteString bytes) {
            // The bytes are decoded as UTF-8 and handled as a text command, whereas OkHttp sends
            // them to the peer as a binary frame.
            return send(bytes.utf8());
        }

        @Override
        public boolean close(int code, String reason) {
            // The code and reason are not checked in this stub, unlike OkHttp, which throws
            // IllegalArgumentException for an invalid close code or a reason over 123 bytes;
            // onClosed is queued directly, with no close frame exchanged.
            if (closed) return false;
            closed = true;
            leave(this);
            delivery.execute(() -> listener.onClosed(this, code, reason == null ? "" : reason));
            return true;
        }

        @Override
        public void cancel() {
            closed = true;
            leave(this);
        }

        void closeQuietly() {
            closed = true;
        }
    }

    private final Map<String, String> sessionKeys = new LinkedHashMap<>();

    private synchronized String sessionKey(String userId) {
        String key = sessionKeys.get(userId);
        if (key == null) {
            key = UUID.randomUUID().toString();
            sessionKeys.put(userId, key);
        }
        return key;
    }

    /** The user a session key (REST "Session-Key" header or reconnect key) belongs to. */
    synchronized String keyOwner(String key) {
        for (Map.Entry<String, String> e : sessionKeys.entrySet()) {
            if (e.getValue().equals(key)) return e.getKey();
        }
        return null;
    }

    private synchronized void leave(Session session) {
        if (sessions.remove(session) && session.userId != null) {
            User u = users.get(session.userId);
            if (u != null) u.lastSeenAt = now();
        }
    }

    /** One command a client sent. */
    void receive(Session session, String line) {
        if (session.closed) return;
        String type = line.length() >= 4 ? line.substring(0, 4) : line;
        JsonObject body;
        try {
            String rest = line.substring(Math.min(4, line.length())).trim();
            body = rest.isEmpty() ? new JsonObject() : JsonParser.parseString(rest).getAsJsonObject();
        } catch (RuntimeException e) {
            body = new JsonObject();
        }
        String reqId = str(body, "req_id");
        switch (type) {
            case "PING": {
                JsonObject pong = new JsonObject();
                pong.addProperty("id", now());
                pong.addProperty("ts", now());
                session.answer("PONG" + pong);
                break;
            }
            case "MESG": {
                try {
                    post(str(body, "channel_url"), session.userId, str(body, "message"), str(body, "data"), str(body, "custom_type"), reqId);
                } catch (IllegalArgumentException e) {
                    session.answer("EROR" + error(reqId, 400201, e.getMessage()));
                }
                break;
            }
            case "READ": {
                String url = str(body, "channel_url");
                long ts = now();
                synchronized (this) {
                    Channel c = channels.get(url);
                    if (c != null) c.readAt.put(session.userId, ts);
                }
                JsonObject ack = new JsonObject();
                ack.addProperty("channel_url", url);
                ack.addProperty("channel_type", "group");
                ack.addProperty("ts", ts);
                JsonObject user = new JsonObject();
                user.addProperty("user_id", session.userId);
                ack.add("user", user);
                if (reqId != null) ack.addProperty("req_id", reqId);
                session.answer("READ" + ack);
                break;
            }
            case "TPST":
            case "TPEN": {
                // A member's typing is told to the other members.
                Channel c;
                synchronized (this) {
                    c = channels.get(str(body, "channel_url"));
                }
                if (c != null && c.memberIds.contains(session.userId)) {
                    channelEvent(c, type.equals("TPST") ? CAT_TYPING_START : CAT_TYPING_END, userData(session.userId, null), null, session.userId);
                }
                break;
            }
            default: {
                // Commands the stand-in does not keep (typing, delivery receipts, ...) are
                // acknowledged with their request id.
                if (reqId != null) {
                    JsonObject ack = body.deepCopy();
                    session.answer(type + ack);
                }
            }
        }
    }

    static JsonObject error(String reqId, int code, String message) {
        JsonObject e = new JsonObject();
        e.addProperty("error", true);
        e.addProperty("code", code);
        e.addProperty("message", message);
        if (reqId != null) e.addProperty("req_id", reqId);
        return e;
    }

    static String str(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static String decode(String s) {
        return URLDecoder.decode(s, StandardCharsets.UTF_8);
    }
}
