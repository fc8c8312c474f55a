// Stand-in (help-centre case SDK, not served): the case feed's activity instrumentation hook (the
// same hook as casesupport.ActivityInstrumentation under another R8 name).
package instrumentation;

import android.app.Activity;

public final class ActivityInstrumentation {
    private ActivityInstrumentation() {
    }

    public static void instrument(Activity activity) {
        casesupport.ActivityInstrumentation.instrument(activity);
    }
}
