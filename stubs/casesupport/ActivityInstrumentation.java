// Stand-in (help-centre case SDK, not served): the case screens' activity instrumentation hook,
// called right after setContentView. The monitoring it feeds is not served, so it records nothing.
package casesupport;

import android.app.Activity;

public final class ActivityInstrumentation {
    private ActivityInstrumentation() {
    }

    public static void instrument(Activity activity) {
    }
}
