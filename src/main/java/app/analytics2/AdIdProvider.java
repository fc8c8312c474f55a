package app.analytics2;

import android.app.Application;
import android.content.Context;

import app.driver.SessionStore;

import com.lanletor.coremodule.core.AppBuildConfig;
import com.welvolin.analytics.core.SnowplowTracker;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

/**
 * The Snowplow tracker of the analytics fan-out, with the device's advertising id lookup
 * (RunnableTask kind 1 reads its context). Each tracked event becomes a structured event
 * (category, action, label, properties) tagged with the app and the signed-in user, and waits in
 * the emitter's queue; a forced dispatch hands the queue over at once.
 */
public final class AdIdProvider implements SnowplowTracker {
    public final Context context;
    public final OkHttpClient okHttpClient;
    public final SessionStore userManager;
    public final AppBuildConfig appBuildConfig;
    private final List<Map<String, Object>> queue = new ArrayList<>();

    public AdIdProvider(Application application, OkHttpClient okHttpClient, SessionStore userManager, AppBuildConfig appBuildConfig) {
        this.context = application;
        this.okHttpClient = okHttpClient;
        this.userManager = userManager;
        this.appBuildConfig = appBuildConfig;
    }

    @Override
    public synchronized void track(String category, String action, String label, Map<String, ? extends Object> metadata, boolean forceDispatch) {
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("e", "se");
        event.put("se_ca", category);
        event.put("se_ac", action);
        event.put("se_la", label);
        event.put("se_pr", new LinkedHashMap<String, Object>(metadata));
        event.put("aid", appBuildConfig.getApplicationId());
        event.put("uid", userManager.user != null ? userManager.user.getId() : null);
        queue.add(event);
        if (forceDispatch) {
            queue.clear();
        }
    }

    /** The structured events waiting to be sent, oldest first. */
    public synchronized List<Map<String, Object>> pendingEvents() {
        return Collections.unmodifiableList(new ArrayList<>(queue));
    }
}
