/*
 * Fetches the first-seen timestamp from the server at most once per app version and saves it to
 * SettingsManager. fetch resolves the application context and hands it to requestFirstSeen. That
 * method compares the saved last app version with the current one. If no version is saved or the
 * two differ, it clears the saved version, sets inProgress and sends the request through a lazily
 * created FirstSeenService. On success the callback stores the timestamp and the current version
 * together, so a later call finds them equal and sends nothing.
 */
package app.firstseen;

import android.content.Context;

import com.instabug.library.Instabug;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.DeviceStateProvider;
import com.instabug.library.util.InstabugSDKLogger;

import org.json.JSONException;
import org.json.JSONObject;

public final class FirstSeenFetcher {
    public static FirstSeenFetcher instance;
    /**
     * While true, no new request is sent; volatile so a write from a callback is seen by later
     * callers on other threads. Only the null-response, missing-key and failure paths set it back
     * to false.
     */
    public volatile boolean inProgress;

    /**
     * Does nothing without an application context, and logs rather than throws any exception
     * raised while building or sending the request.
     */
    public final void fetch() {
        try {
            Context context = Instabug.getApplicationContext();
            if (context != null) {
                this.requestFirstSeen(context);
            }
        } catch (Exception ex) {
            String message;
            String line;
            if ((line = ex.getMessage()) == null) {
                message = "json exception while fetching first_seen request.";
            } else {
                message = line;
            }

            InstabugSDKLogger.e("FirstSeenRequestFetcher", message, ex);
        }
    }

    public final synchronized void requestFirstSeen(Context context) throws JSONException {
        String lastAppVersion;
        int shouldRefresh = 0;
        // Request again only when no request was made and the app version changed
        if (!this.inProgress) {
            lastAppVersion = SettingsManager.getInstance().getLastAppVersion();
            if (lastAppVersion == null || !DeviceStateProvider.getAppVersion(context).equals(SettingsManager.getInstance().getLastAppVersion())) {
                // Clearing the saved version before sending means a failed or unusable response
                // leaves it empty, so the next call sees a mismatch and tries again.
                SettingsManager.getInstance().setLastAppVersion((String)null);
                shouldRefresh = 1;
            }
        }

        if (shouldRefresh != 0) {
            this.inProgress = true;
            if (FirstSeenService.instance == null) {
                FirstSeenService.instance = new FirstSeenService();
            }
            FirstSeenService.instance.fetchFirstSeen(context, new Request.Callbacks() {
                @Override
                public void onSucceeded(Object result) {
                    JSONObject response = (JSONObject) result;
                    if (response != null) {
                        if (response.has("first_seen")) {
                            try {
                                long firstSeenValue = response.getLong("first_seen");
                                // A value of -1 is not stored, and the saved version stays
                                // cleared.
                                if (firstSeenValue != -1L) {
                                    SettingsManager.getInstance().setFirstSeen(firstSeenValue);
                                    SettingsManager.getInstance().setLastAppVersion(DeviceStateProvider.getAppVersion(context));
                                }
                            } catch (Exception ex) {
                                InstabugSDKLogger.e("FirstSeenRequestFetcher", "Something went wrong while parsing first_seen responsebody: " + response.toString());
                            }
                        } else {
                            // Resetting the flag here lets the next call retry.
                            inProgress = false;
                            InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen response doesn't has a key first_seenbody: " + response.toString());
                        }
                    } else {
                        inProgress = false;
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen response is null");
                    }
                }

                @Override
                public void onFailed(Object error) {
                    Throwable throwable = (Throwable) error;
                    inProgress = false;
                    if (throwable == null) {
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", "first_seen throwable is null");
                    } else {
                        String message = throwable.getMessage();
                        if (message == null) {
                            message = "first_seen error msg is null";
                        }
                        InstabugSDKLogger.e("FirstSeenRequestFetcher", message, throwable);
                    }
                }
            });
        }
    }
}
