// Stand-in for the deep-link service the Branch SDK (io.branch.sdk.android:library 5.2.0) talks to:
// it keeps the links the SDK creates (POST /v1/url) in memory, hands out short URLs on this server's
// own host, and resolves a clicked one into the link's data when the SDK opens its session
// (POST /v1/install, /v1/open); it keeps the user the app names (POST /v1/profile).
package standin.server;

import java.util.LinkedHashMap;
import java.util.Map;

final class DeepLinks implements StandInServers.Service {
    private final Model model;

    DeepLinks(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String path = http.path.endsWith("/") ? http.path.substring(0, http.path.length() - 1) : http.path;
        if ("POST".equals(http.method) && path.equals("/v1/url")) {
            create(http);
        } else if ("GET".equals(http.method) && path.equals("/v1/url")) {
            read(http);
        } else if ("POST".equals(http.method) && (path.equals("/v1/install") || path.equals("/v1/open"))) {
            open(http, path.equals("/v1/install"));
        } else if ("POST".equals(http.method) && path.equals("/v1/profile")) {
            identify(http);
        } else if ("POST".equals(http.method) && path.equals("/v1/close")) {
            http.json(200, new LinkedHashMap<>());
        } else {
            return false;
        }
        return true;
    }

    /** A request without the app's key is refused, as the link service does. */
    private static boolean keyed(Http http, String key) throws Exception {
        if (key != null && key.startsWith("key_")) return true;
        http.json(400, Http.map("error", Http.map("code", 400, "message", "Invalid or missing app id, Branch key, or secret")));
        return false;
    }

    /** The SDK's link: its properties and data; the answer is the short URL it is kept under. */
    @SuppressWarnings("unchecked")
    private void create(Http http) throws Exception {
        Map<String, Object> body = http.jsonMap();
        if (!keyed(http, (String) body.get("branch_key"))) return;
        Object data = body.get("data");
        if (data instanceof String) data = Http.GSON.fromJson((String) data, LinkedHashMap.class);
        Map<String, Object> link = new LinkedHashMap<>();
        for (String key : new String[]{"channel", "feature", "stage", "campaign", "tags", "alias", "type", "duration"}) {
            if (body.get(key) != null) link.put(key, body.get(key));
        }
        link.put("data", data instanceof Map ? data : new LinkedHashMap<>());
        link.put("creator", body.get("randomized_bundle_token"));
        String alias = (String) body.get("alias");
        synchronized (model.deepLinks) {
            String url;
            if (alias != null && !alias.isEmpty()) {
                url = model.baseUrl + "/" + alias;
                Map<String, Object> taken = model.deepLinks.get(url);
                // An alias names one link: the same link again gets the same URL, another one a conflict.
                if (taken != null && !sameLink(taken, link)) {
                    http.json(409, Http.map("error", Http.map("code", 409, "message", "Resource conflict: alias " + alias + " is taken")));
                    return;
                }
            } else {
                url = model.baseUrl + "/l/" + model.randomToken(5);
            }
            link.put("url", url);
            link.put("clicks", 0);
            model.deepLinks.putIfAbsent(url, link);
            http.json(200, Http.map("url", url));
        }
    }

    private static boolean sameLink(Map<String, Object> a, Map<String, Object> b) {
        for (String key : new String[]{"channel", "feature", "stage", "campaign", "tags", "data"}) {
            if (!String.valueOf(a.get(key)).equals(String.valueOf(b.get(key)))) return false;
        }
        return true;
    }

    /** Reading a link (GET /v1/url?url=&branch_key=): its properties and data. */
    private void read(Http http) throws Exception {
        if (!keyed(http, http.query.get("branch_key"))) return;
        Map<String, Object> link = find(http.query.get("url"));
        if (link == null) {
            http.json(404, Http.map("error", Http.map("code", 404, "message", "No link " + http.query.get("url"))));
            return;
        }
        Map<String, Object> out = new LinkedHashMap<>(link);
        out.remove("creator");
        http.json(200, out);
    }

    private Map<String, Object> find(String url) {
        if (url == null) return null;
        int cut = url.length();
        for (char c : new char[]{'?', '#'}) {
            int i = url.indexOf(c);
            if (i >= 0 && i < cut) cut = i;
        }
        String bare = url.substring(0, cut);
        if (bare.endsWith("/")) bare = bare.substring(0, bare.length() - 1);
        synchronized (model.deepLinks) {
            return model.deepLinks.get(bare);
        }
    }

    /**
     * The app names the device's user (the SDK's setIdentity): an identity keeps the user it was
     * first given (the request's bundle token), so the same identity on another device is that
     * user again; the answer is the user and its link, as a session's.
     */
    private void identify(Http http) throws Exception {
        Map<String, Object> body = http.jsonMap();
        if (!keyed(http, (String) body.get("branch_key"))) return;
        String identity = (String) body.get("identity");
        if (identity == null || identity.isEmpty()) {
            http.json(400, Http.map("error", Http.map("code", 400, "message", "Missing identity")));
            return;
        }
        String current = (String) body.get("randomized_bundle_token");
        String bundle;
        synchronized (model.deepLinkIdentities) {
            bundle = model.deepLinkIdentities.computeIfAbsent(identity, i ->
                    current == null || current.isEmpty() || current.equals("bnc_no_value") ? "user_" + model.randomToken(8) : current);
        }
        http.json(200, Http.map("randomized_bundle_token", bundle, "identity", identity,
                "link", model.baseUrl + "/a/" + body.get("branch_key") + "?%24randomized_bundle_token=" + bundle));
    }

    /**
     * A session opens (install: the first on this device): the device and its user get tokens the
     * SDK keeps; when the app was opened from one of the links here (the URL the SDK read from the
     * opening intent), the session's data is that link's data with its properties.
     */
    @SuppressWarnings("unchecked")
    private void open(Http http, boolean install) throws Exception {
        Map<String, Object> body = http.jsonMap();
        if (!keyed(http, (String) body.get("branch_key"))) return;
        String device = (String) body.get("randomized_device_token");
        if (device == null || device.isEmpty() || device.equals("bnc_no_value")) device = "device_" + model.randomToken(8);
        String bundle;
        synchronized (model.deepLinkUsers) {
            bundle = model.deepLinkUsers.computeIfAbsent(device, d -> "user_" + model.randomToken(8));
        }
        Map<String, Object> link = null;
        String opened = null;
        for (String key : new String[]{"android_app_link_url", "external_intent_uri"}) {
            Object value = body.get(key);
            if (value instanceof String && link == null) {
                opened = (String) value;
                link = find(opened);
            }
        }
        Map<String, Object> data = new LinkedHashMap<>();
        String clickId = null;
        if (link != null) {
            data.putAll((Map<String, Object>) link.get("data"));
            for (String key : new String[]{"channel", "feature", "stage", "campaign", "tags", "alias"}) {
                if (link.get(key) != null) data.put("~" + key, link.get(key));
            }
            data.put("~referring_link", link.get("url"));
            data.put("+click_timestamp", System.currentTimeMillis() / 1000);
            data.put("+match_guaranteed", true);
            data.put("+clicked_branch_link", true);
            synchronized (model.deepLinks) {
                link.put("clicks", ((Number) link.get("clicks")).intValue() + 1);
            }
            clickId = model.randomToken(6);
        } else {
            data.put("+clicked_branch_link", false);
            if (opened != null) data.put("+non_branch_link", opened);
        }
        data.put("+is_first_session", install);
        Map<String, Object> answer = Http.map(
                "session_id", model.randomToken(8),
                "randomized_bundle_token", bundle,
                "randomized_device_token", device,
                "link", model.baseUrl + "/a/" + body.get("branch_key") + "?%24randomized_bundle_token=" + bundle,
                "data", Http.GSON.toJson(data));
        if (clickId != null) answer.put("link_click_id", clickId);
        http.json(200, answer);
    }
}
