/*
 * Stand-in for a mobile-ads SDK view (not served; ads2 stays out of the build) that keeps a piece of work
 * to run later on the main thread; app.challenge.DeferredViewTask runs it through runScheduled. The work
 * runs once: it is taken off the view before it runs.
 */
package ads2;

import android.content.Context;
import android.view.View;

public class ScheduledView extends View {
    /** The work waiting to run, or null. */
    public Runnable scheduled;

    public ScheduledView(Context context) {
        super(context);
    }

    public static void runScheduled(ScheduledView view) {
        Runnable work = view.scheduled;
        view.scheduled = null;
        if (work != null) {
            work.run();
        }
    }
}
