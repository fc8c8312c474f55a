// Stand-in (help-centre case SDK, not served): the case client of the support community: the
// contact's cases, a case's feed, a new post and a new case over the community's REST API (the
// help-centre site that CoreConfiguration names, reached through ServerSettings). Calls run off
// the main thread and answer on it.
package casecore;

import android.os.Handler;
import android.os.Looper;

import com.lanletor.coremodule.core.ServerSettings;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

import casemodel.CaseSummary;
import casemodel.FeedComment;
import coreconfig.CoreConfiguration;
import session.UserSession;

public class CaseClient {
    public interface Callback<T> {
        void onResult(T value);

        void onError(Exception error);
    }

    interface Call<T> {
        T run() throws Exception;
    }

    /** The contact the cases belong to. */
    public final String contactName;
    public final String contactEmail;
    public final String baseUrl;
    private final ExecutorService executor = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());

    public CaseClient(String communityUrl, String contactName, String contactEmail) {
        String base = ServerSettings.url(communityUrl);
        this.baseUrl = (base.endsWith("/") ? base.substring(0, base.length() - 1) : base) + "/services/data/v44.0/";
        this.contactName = contactName;
        this.contactEmail = contactEmail;
    }

    /** A client for the help centre's community and this contact. */
    public static CaseClient forContact(String contactName, String contactEmail) {
        return new CaseClient(CoreConfiguration.DEFAULT_COMMUNITY_URL, contactName, contactEmail);
    }

    public void fetchCases(Callback<List<CaseSummary>> callback) {
        call(callback, () -> {
            JSONArray records = new JSONObject(request("GET", "sobjects/Case?SuppliedEmail=" + UserSession.enc(String.valueOf(contactEmail)), null))
                    .getJSONArray("records");
            List<CaseSummary> out = new ArrayList<>();
            for (int i = 0; i < records.length(); i++) out.add(CaseSummary.fromJson(records.getJSONObject(i)));
            return out;
        });
    }

    public void fetchCase(String caseId, Callback<CaseSummary> callback) {
        call(callback, () -> CaseSummary.fromJson(new JSONObject(request("GET", "sobjects/Case/" + UserSession.enc(caseId), null))));
    }

    public void fetchFeed(String caseId, Callback<List<FeedComment>> callback) {
        call(callback, () -> {
            JSONArray elements = new JSONObject(request("GET", feedPath(caseId), null)).getJSONArray("elements");
            List<FeedComment> out = new ArrayList<>();
            for (int i = 0; i < elements.length(); i++) out.add(FeedComment.fromJson(elements.getJSONObject(i), contactName));
            return out;
        });
    }

    public void postComment(String caseId, String text, Callback<FeedComment> callback) {
        call(callback, () -> {
            JSONObject body = new JSONObject()
                    .put("body", new JSONObject().put("messageSegments", new JSONArray().put(new JSONObject().put("type", "Text").put("text", text))))
                    .put("feedElementType", "FeedItem").put("subjectId", caseId)
                    .put("actor", new JSONObject().put("displayName", contactName));
            return FeedComment.fromJson(new JSONObject(request("POST", feedPath(caseId), body.toString())), contactName);
        });
    }

    /** Creates a case for the contact; answers its id. */
    public void createCase(String subject, String description, Callback<String> callback) {
        call(callback, () -> {
            JSONObject body = new JSONObject().put("Subject", subject).put("Description", description)
                    .put("SuppliedName", contactName).put("SuppliedEmail", contactEmail).put("Origin", "Mobile");
            return new JSONObject(request("POST", "sobjects/Case", body.toString())).getString("id");
        });
    }

    private static String feedPath(String caseId) {
        return "chatter/feeds/record/" + UserSession.enc(caseId) + "/feed-elements";
    }

    private <T> void call(Callback<T> callback, Call<T> call) {
        executor.execute(() -> {
            try {
                T value = call.run();
                main.post(() -> callback.onResult(value));
            } catch (Exception e) {
                main.post(() -> callback.onError(e));
            }
        });
    }

    String request(String method, String path, String json) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl + path).openConnection();
        try {
            connection.setRequestMethod(method);
            connection.setRequestProperty("Accept", "application/json");
            if (json != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(json.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            InputStream in = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            for (int n; in != null && (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
            if (code >= 400) throw new IOException("HTTP " + code + " " + out.toString("UTF-8"));
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
