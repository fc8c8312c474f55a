/*
 * Fetches report categories from the server. start reads the last fetch time from preferences and,
 * if the interval has passed, enqueues a trigger. The trigger hands a fetch task to a shared
 * debouncer. The fetch sends a GET to /application_categories and passes the response to
 * CategoriesResponseHandler. cacheReportCategories stores the raw category string in preferences.
 */
package report.categories;

import android.content.SharedPreferences;

import com.instabug.library.Instabug;
import com.instabug.library.InstabugNetworkJob;
import com.instabug.library.networkv2.ReactiveNetworkManager;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.TaskDebouncer;
import com.instabug.library.util.TimeUtils;

import bugreport.settings.PreferencesStore;
import report.settings.ReportSettingsManager;

import java.util.Objects;

public final class ReportCategoriesJob extends InstabugNetworkJob {
    public static ReportCategoriesJob instance;
    /**
     * Static, so every trigger shares one debouncer, and every fetch shares one network manager.
     */
    public static final TaskDebouncer debouncer = new TaskDebouncer(3000L);
    public static final ReactiveNetworkManager networkManager = new ReactiveNetworkManager();

    @Override
    public final void start() {
        // Throws NullPointerException if the settings manager instance is null, before any
        // preference is read.
        Objects.requireNonNull(ReportSettingsManager.getInstance());
        // Without a preferences store the fetch time stays 0 and goes into the same interval
        // check.
        long lastFetchedTime = 0;
        PreferencesStore preferences = PreferencesStore.getInstance();
        if (preferences != null) {
            lastFetchedTime = preferences.sharedPreferences.getLong("report_categories_fetched_time", 0L);
        }
        // Refetch at most once every 24 hours
        if (TimeUtils.hasXHoursPassed(lastFetchedTime, 86400000L)) {
            enqueueJob("ReportCategoriesJob", new DebounceTrigger());
        }
    }

    public static final class DebounceTrigger implements Runnable {
        @Override
        public final void run() {
            debouncer.debounce(new FetchTask());
        }

        public static final class FetchTask implements Runnable {
            @Override
            public final void run() {
                // A null context only logs at debug level, and exceptions thrown while building or
                // sending the request are caught and logged.
                if (Instabug.getApplicationContext() != null) {
                    try {
                        fetchReportCategories();
                    } catch (Exception e) {
                        InstabugSDKLogger.e("ReportCategoriesJob", "Error occurred while getting report categories", e);
                    }
                } else {
                    InstabugSDKLogger.d("ReportCategoriesJob", "Context was null while getting report categories");
                }
            }
        }
    }

    public static void fetchReportCategories() {
        InstabugSDKLogger.d("ReportCategoriesJob", "Getting enabled features for this application");
        Request request = new Request.Builder()
                .endpoint("/application_categories")
                .method("GET")
                .hasUuid(false)
                .build();
        networkManager.doRequest(1, request).c(new CategoriesResponseHandler());
    }

    /**
     * Writes the string under ib_remote_report_categories with apply, which saves in the
     * background. With no preferences store the value is dropped.
     */
    public static void cacheReportCategories(String str) {
        Objects.requireNonNull(ReportSettingsManager.getInstance());
        PreferencesStore preferences = PreferencesStore.getInstance();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.editor;
            editor.putString("ib_remote_report_categories", str);
            editor.apply();
        }
    }
}
