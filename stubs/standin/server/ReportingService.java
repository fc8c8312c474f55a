// Stand-in for the bug-report SDK's reporting service (a plain stand-in: the SDK's own service
// is not rebuilt): serves the images that announcements show, and takes the SDK's bug reports
// (its /api/sdk/v3 routes), keeping them in memory; answers are computed from the request.
package standin.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

final class ReportingService implements StandInServers.Service {
    /** GET /reporting/assets/{width}x{height}/{name}.png: a PNG of that size, coloured by name. */
    private static final Pattern ASSET = Pattern.compile("/reporting/assets/(\\d{1,3})x(\\d{1,3})/([A-Za-z0-9_-]+)\\.png");
    /** The SDK's routes: its base path, then /bugs, /bugs/{token}/state_logs, /bugs/{token}/attachments. */
    private static final String SDK = "/api/sdk/v3";
    private static final Pattern BUG_PART = Pattern.compile(SDK + "/bugs/([A-Za-z0-9-]+)/(state_logs|attachments)");
    /** An answer: /surveys/{id}/v8/responses or /announcements/{id}/v2/responses. */
    private static final Pattern RESPONSE = Pattern.compile(SDK + "/(surveys|announcements)/(\\d+)/v\\d+/responses");

    private final Model model;

    ReportingService(Model model) {
        this.model = model;
    }

    @Override
    public boolean handle(Http http) throws Exception {
        if (http.path.startsWith(SDK + "/")) model.sdkRequests.add(http.path);
        if (http.path.startsWith(SDK + "/bugs")) return bugs(http);
        if (http.path.equals(SDK + "/features")) return features(http);
        if (http.path.equals(SDK + "/surveys/v8")) return published(http, model.surveys);
        if (http.path.equals(SDK + "/announcements/v2")) return published(http, model.announcements);
        if (RESPONSE.matcher(http.path).matches()) return response(http);
        if (http.path.equals(SDK + "/resolve_ip")) return resolveIp(http);
        if (!http.path.startsWith("/reporting/")) return false;
        Matcher m = ASSET.matcher(http.path);
        if (http.method.equals("GET") && m.matches()) {
            int w = Integer.parseInt(m.group(1)), h = Integer.parseInt(m.group(2));
            if (w < 1 || h < 1 || w > 512 || h > 512) {
                http.json(400, Http.map("error", "bad_size", "message", "Asset size must be 1..512: " + w + "x" + h));
                return true;
            }
            http.send(200, "image/png", Png.solid(w, h, m.group(3).hashCode()));
            return true;
        }
        http.json(404, Http.map("error", "not_found", "message", "No reporting asset at " + http.path));
        return true;
    }

    /** A new report answers its token; its state logs and attachments are kept under that token. */
    private boolean bugs(Http http) throws IOException {
        if (!http.method.equals("POST")) {
            http.json(405, Http.map("error", "method_not_allowed", "message", http.method + " " + http.path));
            return true;
        }
        if (http.path.equals(SDK + "/bugs")) {
            JsonObject body = jsonBody(http);
            if (body == null) {
                http.json(400, Http.map("error", "bad_request", "message", "A bug report is a JSON object"));
                return true;
            }
            Model.BugReport report = new Model.BugReport();
            // The token is a fresh random UUID, and the report's fields are stored as sent, with
            // no check of their contents.
            report.token = UUID.randomUUID().toString();
            report.fields = body.has("bug") && body.get("bug").isJsonObject() ? body.getAsJsonObject("bug") : body;
            synchronized (model) {
                model.bugReports.put(report.token, report);
            }
            http.json(200, Http.map("id", report.token));
            return true;
        }
        Matcher m = BUG_PART.matcher(http.path);
        Model.BugReport report;
        synchronized (model) {
            report = m.matches() ? model.bugReports.get(m.group(1)) : null;
        }
        if (report == null) {
            http.json(404, Http.map("error", "not_found", "message", "No bug report at " + http.path));
            return true;
        }
        if (m.group(2).equals("state_logs")) {
            JsonObject logs = jsonBody(http);
            synchronized (model) {
                report.stateLogs.add(logs == null ? new JsonObject() : logs);
            }
            http.json(200, Http.map("id", report.token, "state_logs", report.stateLogs.size()));
            return true;
        }
        int added = 0;
        for (Http.Part part : http.parts()) {
            if (part.fileName == null) continue;
            Model.StoredFile file = new Model.StoredFile();
            file.id = report.token + "-" + (report.attachments.size() + 1);
            file.name = part.fileName;
            file.contentType = part.contentType;
            file.type = fieldOf(http, "metadata[file_type]");
            file.data = part.data;
            synchronized (model) {
                report.attachments.add(file);
            }
            added++;
        }
        if (added == 0) {
            http.json(400, Http.map("error", "bad_request", "message", "An attachment is a multipart file"));
            return true;
        }
        http.json(200, Http.map("id", report.token, "attachments", report.attachments.size()));
        return true;
    }

    /** The app's plan: the SDK is active for an app token; surveys and announcements are on. */
    private boolean features(Http http) throws IOException {
        // Any non-empty application token counts as active with every feature on; nothing checks
        // that the token belongs to an app.
        String token = http.query.get("application_token");
        boolean active = token != null && !token.isEmpty();
        http.json(200, Http.map("is_active", active, "surveys", active, "announcements", active,
                "multiple_attachments", active, "repro_steps", active, "user_steps", active));
        return true;
    }

    /** Where the caller is: this machine's own locale stands for its address (a loopback caller has no place). */
    private boolean resolveIp(Http http) throws IOException {
        // The country comes from this server's default locale, falling back to US, not from the
        // caller's IP address, and city is always empty.
        java.util.Locale where = java.util.Locale.getDefault();
        String code = where.getCountry().isEmpty() ? "US" : where.getCountry();
        http.json(200, Http.map("country", new java.util.Locale("", code).getDisplayCountry(java.util.Locale.US),
                "country_code", code, "city", "", "ttl", 86400));
        return true;
    }

    /** The published items, less those this device (its uuid) has answered. */
    private boolean published(Http http, java.util.List<JsonObject> items) throws IOException {
        String uuid = http.query.get("uuid");
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        synchronized (model) {
            java.util.List<JsonObject> answers = items == model.surveys ? model.surveyResponses : model.announcementResponses;
            for (JsonObject item : items) {
                boolean answered = false;
                for (JsonObject a : answers) {
                    answered |= a.get("item_id").getAsLong() == item.get("id").getAsLong() && uuid != null && uuid.equals(a.get("uuid").getAsString());
                }
                if (!answered) out.add(items == model.surveys ? withThanks(item) : item);
            }
        }
        JsonObject body = new JsonObject();
        body.add("published", out);
        // Paused items are always an empty list here.
        body.add("paused", new com.google.gson.JsonArray());
        http.json(200, body);
        return true;
    }

    /**
     * A survey as served: one published without its thank-you page's texts gets the dashboard's
     * default ones (the SDK's thank-you page shows a custom survey's "thanks_list" title and message).
     */
    private static JsonObject withThanks(JsonObject survey) {
        if (survey.has("thanks_list")) return survey;
        JsonObject thanks = new JsonObject();
        thanks.addProperty("title", "Thank you!");
        thanks.addProperty("message", "We appreciate your feedback.");
        com.google.gson.JsonArray list = new com.google.gson.JsonArray();
        list.add(thanks);
        JsonObject served = survey.deepCopy();
        served.add("thanks_list", list);
        return served;
    }

    /** A survey's or announcement's answer, kept with the item's id and the device's uuid. */
    private boolean response(Http http) throws IOException {
        Matcher m = RESPONSE.matcher(http.path);
        m.matches();
        long id = Long.parseLong(m.group(2));
        boolean survey = m.group(1).equals("surveys");
        JsonObject body = jsonBody(http);
        synchronized (model) {
            boolean known = false;
            for (JsonObject item : survey ? model.surveys : model.announcements) known |= item.get("id").getAsLong() == id;
            if (!known || body == null) {
                http.json(known ? 400 : 404, Http.map("error", known ? "bad_request" : "not_found", "message", "No answer for " + http.path));
                return true;
            }
            JsonObject answer = body.deepCopy();
            answer.addProperty("item_id", id);
            if (!answer.has("uuid")) answer.addProperty("uuid", String.valueOf(http.query.get("uuid")));
            (survey ? model.surveyResponses : model.announcementResponses).add(answer);
        }
        http.json(200, Http.map("id", id));
        return true;
    }

    private static String fieldOf(Http http, String name) {
        for (Http.Part part : http.parts()) {
            if (part.fileName == null && name.equals(part.name)) return part.text();
        }
        return null;
    }

    /** The body as a JSON object; the SDK gzips its JSON bodies (Content-Encoding: gzip). */
    private static JsonObject jsonBody(Http http) throws IOException {
        byte[] data = http.body;
        String encoding = http.header("Content-Encoding");
        if ((encoding != null && encoding.contains("gzip")) || (data.length > 1 && (data[0] & 0xff) == 0x1f && (data[1] & 0xff) == 0x8b)) {
            try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                in.transferTo(out);
                data = out.toByteArray();
            }
        }
        String text = new String(data, StandardCharsets.UTF_8).trim();
        if (text.isEmpty()) return null;
        try {
            JsonElement element = JsonParser.parseString(text);
            return element.isJsonObject() ? element.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
