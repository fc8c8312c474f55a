/*
 * An RxJava action run on unsubscribe. It logs the time and decrements the counter shared with
 * SubscribeCounter. When the counter's a() check returns false, it cleans the activity's view
 * hierarchy images directory.
 */
package app.viewhierarchy;

import android.app.Activity;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.bug.screenshot.viewhierarchy.utilities.ViewHierarchyDiskUtils;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.util.InstabugSDKLogger;

import app.viewhierarchy.h_2;
import io.reactivex.functions.Action;

public final class ViewHierarchyCleanupTask implements Action {
    public final Activity activity;
    public final h_2.a_2 counter;

    @Override
    public final void run() {
        InstabugSDKLogger.d("ActivityViewInspector",
                StringBuilderFactory.create("un-subscribe called, time in MS: ").append(System.currentTimeMillis()).toString());
        h_2.a_2 viewHierarchyCounter = this.counter;
        // The decrement comes before the check, so a() sees the count as it stands after this
        // unsubscribe.
        viewHierarchyCounter.a--;
        if (!viewHierarchyCounter.a()) {
            DiskUtils.cleanDirectory(ViewHierarchyDiskUtils.getViewHierarchyImagesDirectory(this.activity));
        }
    }

    public ViewHierarchyCleanupTask(h_2.a_2 counter, Activity activity) {
        this.counter = counter;
        this.activity = activity;
    }
}
