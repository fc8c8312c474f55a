/*
 * Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig of Firebase Remote Config
 * (com.google.firebase:firebase-config), which no registry here serves. Written for this project,
 * with the calls the app makes: fetchAndActivate asks the remote-config service (the Remote Config
 * REST fetch, POST /v1/projects/{project}/namespaces/firebase:fetch, at the base URL that
 * com.lanletor.coremodule.core.ServerSettings gives) for its entries and makes them the active
 * values; getString answers from the active values, or "" (the SDK's static default) for a key
 * the service does not hold; getKeysByPrefix lists the active keys.
 */
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lanletor.coremodule.core.ServerSettings;

import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    static final String FETCH_URL =
            "https://firebaseremoteconfig.googleapis.com/v1/projects/rental-driver/namespaces/firebase:fetch";

    private static FirebaseRemoteConfig instance;

    private volatile Map<String, String> active = Collections.emptyMap();
    private String templateVersion;

    private FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            instance = new FirebaseRemoteConfig();
        }
        return instance;
    }

    /** Fetches the service's entries and activates them; the task's result tells whether the values changed. */
    public Task<Boolean> fetchAndActivate() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(ServerSettings.url(FETCH_URL)).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write("{\"appInstanceId\":\"\",\"packageName\":\"com.lanletor.hyrecarandroid\"}".getBytes(StandardCharsets.UTF_8));
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return Tasks.forException(new IllegalStateException("remote config fetch failed: " + connection.getResponseCode()));
            }
            JsonObject body;
            try (Reader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                body = new Gson().fromJson(in, JsonObject.class);
            }
            Map<String, String> entries = new HashMap<>();
            JsonObject served = body.has("entries") ? body.getAsJsonObject("entries") : new JsonObject();
            for (Map.Entry<String, JsonElement> entry : served.entrySet()) {
                entries.put(entry.getKey(), entry.getValue().getAsString());
            }
            String version = body.has("templateVersion") ? body.get("templateVersion").getAsString() : null;
            boolean changed = !entries.equals(active);
            synchronized (this) {
                active = Collections.unmodifiableMap(entries);
                templateVersion = version;
            }
            return Tasks.forResult(changed);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** The keys of the active values that start with the prefix ("" for all of them). */
    public java.util.Set<String> getKeysByPrefix(String prefix) {
        java.util.Set<String> keys = new java.util.TreeSet<>();
        for (String key : active.keySet()) {
            if (key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    public String getString(String key) {
        String value = active.get(key);
        return value == null ? DEFAULT_VALUE_FOR_STRING : value;
    }
}
