/*
 * Stand-in for the bug-report SDK's API-usage analytics cache of an older release (the served Instabug
 * 14.3.0 has no analytics module). analytics.upload2.UploadCallbacks, after a successful upload, drops the
 * uploaded entries and ends the upload. Nothing in the tree records API usage, so the cache starts empty.
 */
package analyticscache;

import java.util.ArrayList;
import java.util.List;

public final class AnalyticsCache {
    /** Entries handed to the uploader and not yet confirmed. */
    static final List<Object> uploading = new ArrayList<>();
    /** Whether an upload is under way. */
    static boolean uploadInProgress;

    private AnalyticsCache() {
    }

    public static synchronized void clearUploadedData() {
        uploading.clear();
    }

    public static synchronized void resetUploadState() {
        uploadInProgress = false;
    }
}
