/*
 * Handles a click in a debug options dialog by comparing the clicked index with three ids given at
 * construction. The ad-info choice builds a dialog that lists the owner's ad-info query
 * parameters, with Share and Close buttons. The creative-preview and troubleshooting choices each
 * hand the owner to a task on the background executor. An index that matches no id does nothing,
 * and if two ids are equal the earlier branch wins.
 */
package app.elnobex;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.text.TextUtils;

import com.heapanalytics.android.internal.HeapInternal;

import ai.DebugLog;
import app.signals.Services;
import ads2.AdExecutors;

import java.util.HashMap;

public final class DebugOptionListener implements DialogInterface.OnClickListener {
    public final AppUpdateContext owner;
    public final int adInfoId;
    public final int creativePreviewId;
    public final int troubleshootingId;

    public DebugOptionListener(AppUpdateContext owner, int adInfoId, int creativePreviewId, int troubleshootingId) {
        this.owner = owner;
        this.adInfoId = adInfoId;
        this.creativePreviewId = creativePreviewId;
        this.troubleshootingId = troubleshootingId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The Heap capture runs first on every click, whichever branch follows.
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        AppUpdateContext owner = this.owner;
        if (which == this.adInfoId) {
            // AlertDialog needs an Activity context, so any other context only logs a warning and
            // shows nothing.
            if (!(owner.context instanceof Activity)) {
                DebugLog.warn("Can not create dialog without Activity Context");
            } else {
                String adInfo = owner.adInfo;
                String message;
                if (!TextUtils.isEmpty(adInfo)) {
                    // Plus signs become percent-encoded spaces before the query is parsed; for
                    // example a=b+c becomes a=b%20c.
                    String query = adInfo.replaceAll("\\+", "%20");
                    Uri uri = new Uri.Builder().encodedQuery(query).build();
                    StringBuilder builder = new StringBuilder();
                    HashMap<String, String> params = (HashMap) Services.instance.deviceUtils.parseQuery(uri);
                    // Each pair becomes "key = value" plus a blank line, in HashMap order, and
                    // trim then drops the trailing newlines.
                    for (String key : params.keySet()) {
                        builder.append(key);
                        builder.append(" = ");
                        builder.append(params.get(key));
                        builder.append("\n\n");
                    }
                    message = builder.toString().trim();
                    // A query that yields no parameters leaves an empty string, so it falls back
                    // to the same text as a missing adInfo.
                    if (TextUtils.isEmpty(message)) {
                        message = "No debug information";
                    }
                } else {
                    message = "No debug information";
                }
                AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(owner.context);
                dialogBuilder.setMessage(message);
                dialogBuilder.setTitle("Ad Information");
                // Share receives exactly the text that the dialog shows.
                dialogBuilder.setPositiveButton("Share", new ShareDebugInfoListener(owner, message));
                dialogBuilder.setNegativeButton("Close",
                        HeapInternal::capture_android_content_DialogInterface_OnClickListener_onClick);
                dialogBuilder.create().show();
            }
        } else if (which == this.creativePreviewId) {
            DebugLog.info("Debug mode [Creative Preview] selected.");
            AdExecutors.background.execute(new PreviewTask(owner, 0));
        } else if (which == this.troubleshootingId) {
            DebugLog.info("Debug mode [Troubleshooting] selected.");
            // In DebugTask, action 0 is the debug-signals linking flow, which reads the owner's
            // session, base URL and troubleshooting id.
            AdExecutors.background.execute(new DebugTask(owner, 0));
        }
    }
}
