/*
 * Adapts a FragmentActivity to MessageNavigator, so that finish() closes that activity without the
 * caller holding a reference to it.
 */
package app.chat2;

import androidx.fragment.app.FragmentActivity;

public final class ActivityFinisher implements MessageNavigator {

    public final FragmentActivity activity;

    public ActivityFinisher(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void finish() {
        activity.finish();
    }
}
