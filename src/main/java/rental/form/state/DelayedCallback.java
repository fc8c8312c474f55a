/*
 * Declares one operation that schedules an action for an Activity, given a long value.
 */
package rental.form.state;

import android.app.Activity;

public interface DelayedCallback {

    void scheduleAction(Activity complete, long l);
}
