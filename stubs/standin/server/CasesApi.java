// Stand-in for the support community's case REST API (the help centre's case list, case feed and
// new case), under <community path>/services/data/v<version>/: sobjects/Case?SuppliedEmail= (the
// contact's cases, last changed first), POST sobjects/Case (a new case: its number is the next
// one, its status New, its description the first post of its feed), sobjects/Case/{id} (one
// case), chatter/feeds/record/{id}/feed-elements (GET: the case's feed, oldest first; POST: a new
// post, which also marks the case as changed). Cases and posts are kept in memory.
package standin.server;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Keeps support cases and their feed posts in memory and answers the case list, new case, single
 * case and case feed requests, chosen by the path after the version segment. add and post share
 * one clock that moves forward one minute at each step, so every change gets a later timestamp,
 * and the list's last-changed-first order follows from that. handle does its work while holding
 * the instance's lock.
 */
final class CasesApi implements StandInServers.Service {
    static final class Case {
        final String id, number, subject, description, name, email;
        String status = "New";
        long changed;
        final List<Map<String, Object>> feed = new ArrayList<>();

        Case(String id, String number, String subject, String description, String name, String email) {
            this.id = id;
            this.number = number;
            this.subject = subject;
            this.description = description;
            this.name = name;
            this.email = email;
        }
    }

    final Map<String, Case> cases = new LinkedHashMap<>();
    private long clock = 1_767_225_600_000L; // 2026-01-01, one minute a change

    CasesApi() {
        Case c = add("Car battery was flat at pickup", "The car would not start when I picked it up.", "Driver One", "driver@example.com");
        c.status = "Working";
        post(c, "Support agent", "Sorry about that. We refunded the first day of your rental.");
    }

    private Case add(String subject, String description, String name, String email) {
        String id = String.format(Locale.US, "500%015d", cases.size() + 1);
        Case c = new Case(id, String.format(Locale.US, "%08d", 1001 + cases.size()), subject, description, name, email);
        cases.put(id, c);
        if (description != null && !description.isEmpty()) post(c, name, description);
        c.changed = clock += 60_000;
        return c;
    }

    private Map<String, Object> post(Case c, String author, String text) {
        clock += 60_000;
        Map<String, Object> e = Http.map("id", String.format(Locale.US, "0D5%015d", c.feed.size() + 1), "createdDate", date(clock),
                "actor", Http.map("displayName", author), "body", Http.map("text", text));
        c.feed.add(e);
        c.changed = clock;
        return e;
    }

    private static String date(long millis) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return f.format(new Date(millis));
    }

    private static String op(String path) {
        int i = path.indexOf("/services/data/v");
        if (i < 0) return null;
        int j = path.indexOf('/', i + "/services/data/v".length());
        return j < 0 ? null : path.substring(j + 1);
    }

    @Override
    public boolean handle(Http http) throws Exception {
        String op = op(http.path);
        if (op == null || !(op.startsWith("sobjects/Case") || op.startsWith("chatter/feeds/record/"))) return false;
        synchronized (this) {
            // Here a GET on sobjects/Case returns the cases whose SuppliedEmail matches the query
            // parameter. The hosted API answers that path with the object's metadata and recent
            // items instead, and filtering there needs a query request.
            if (op.equals("sobjects/Case") && http.method.equals("GET")) {
                String email = http.query.get("SuppliedEmail");
                List<Case> mine = new ArrayList<>();
                for (Case c : cases.values()) if (c.email.equalsIgnoreCase(String.valueOf(email))) mine.add(c);
                mine.sort((a, b) -> Long.compare(b.changed, a.changed));
                List<Object> records = new ArrayList<>();
                for (Case c : mine) records.add(json(c));
                http.json(200, Http.map("totalSize", records.size(), "done", true, "records", records));
                return true;
            }
            if (op.equals("sobjects/Case") && http.method.equals("POST")) {
                Map<String, Object> body = http.jsonMap();
                String subject = str(body.get("Subject")), email = str(body.get("SuppliedEmail"));
                if (subject.isEmpty() || email.isEmpty()) {
                    http.json(400, List.of(Http.map("errorCode", "REQUIRED_FIELD_MISSING", "message",
                            "Required fields are missing: [" + (subject.isEmpty() ? "Subject" : "SuppliedEmail") + "]")));
                    return true;
                }
                Case c = add(subject, str(body.get("Description")), str(body.get("SuppliedName")), email);
                http.json(201, Http.map("id", c.id, "success", true, "errors", List.of()));
                return true;
            }
            String id = op.startsWith("sobjects/Case/") ? op.substring("sobjects/Case/".length())
                    : op.endsWith("/feed-elements") ? op.substring("chatter/feeds/record/".length(), op.length() - "/feed-elements".length()) : null;
            Case c = id == null ? null : cases.get(id);
            if (c == null) {
                http.json(404, List.of(Http.map("errorCode", "NOT_FOUND", "message", "The requested resource does not exist")));
                return true;
            }
            if (op.startsWith("sobjects/Case/") && http.method.equals("GET")) {
                http.json(200, json(c));
                return true;
            }
            if (http.method.equals("GET")) {
                http.json(200, Http.map("elements", new ArrayList<>(c.feed)));
                return true;
            }
            if (http.method.equals("POST")) {
                Map<String, Object> body = http.jsonMap();
                Object segments = body.get("body") instanceof Map ? ((Map<?, ?>) body.get("body")).get("messageSegments") : null;
                StringBuilder text = new StringBuilder();
                if (segments instanceof List) for (Object s : (List<?>) segments) if (s instanceof Map) text.append(str(((Map<?, ?>) s).get("text")));
                if (text.toString().trim().isEmpty()) {
                    http.json(400, List.of(Http.map("errorCode", "INVALID_INPUT", "message", "The post has no text")));
                    return true;
                }
                String author = body.get("actor") instanceof Map ? str(((Map<?, ?>) body.get("actor")).get("displayName")) : "";
                http.json(201, post(c, author.isEmpty() ? c.name : author, text.toString()));
                return true;
            }
        }
        return false;
    }

    private static String str(Object o) {
        return o == null ? "" : String.valueOf(o).trim();
    }

    private static Map<String, Object> json(Case c) {
        // The attributes url always names version 44.0, whatever version the request path used,
        // while the hosted API gives the version that was requested.
        return Http.map("attributes", Http.map("type", "Case", "url", "/services/data/v44.0/sobjects/Case/" + c.id), "Id", c.id,
                "CaseNumber", c.number, "Subject", c.subject, "Description", c.description, "Status", c.status,
                "SuppliedName", c.name, "SuppliedEmail", c.email, "LastModifiedDate", date(c.changed), "CommentCount", c.feed.size());
    }
}
