/*
 * Runnable that shows an overlay message anchored to a view in a host activity, passing any
 * failure to the runtime error reporter.
 */
package ads2;

import android.app.Activity;
import android.content.Context;
import android.view.View;

public final class AdReportRunnable implements Runnable {
    public final Context appContext;
    public final Activity hostActivity;
    public final String message;
    public final View anchorView;

    public AdReportRunnable(Context context, String str, View view, Activity activity) {
        this.appContext = context;
        this.message = str;
        this.anchorView = view;
        this.hostActivity = activity;
    }

    @Override
    public final void run() {
        try {
            AdRuntime.overlay.show(this.appContext, this.message, this.anchorView, this.hostActivity);
        } catch (Exception e) {
            AdRuntime.errorReporter.report(2021, -1L, e);
        }
    }
}
