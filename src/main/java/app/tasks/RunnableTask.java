/*
 * Runs one of five jobs selected by `kind`, casting `target` and `argument` to the types that job
 * needs. The jobs are: executing a worker; storing a device identifier in a tracker's properties;
 * handling an activity's destroy callback; resolving the parent of a pending child message before
 * announcing it; and passing a session event to its handler.
 */
package app.tasks;

import android.app.Activity;
import android.util.Log;

import androidx.camera.core.StringBuilderFactory;

import app.analytics2.AdIdProvider;
import app.capture.LifecycleEvents;
import kotlin.jvm.internal.Intrinsics;
import app.collection.BaseMessageCollection;
import app.collection.PendingCreatedAction;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import session.SessionEvent;
import session.SessionHandler;
import tracking.DeviceTracker;
import app.events.EventBus2;
import worker.Worker;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.ArrayList;
import java.util.UUID;

public final class RunnableTask implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * `kind` is stored first but passed last; values above 3 all go to the session-handler branch.
     */
    public RunnableTask(Object target, Object argument, int kind) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                WorkerHolder workerHolder = (WorkerHolder) target;
                Worker worker = workerHolder.worker;
                new ArrayList<>(0);
                worker.execute();
                break;
            case 1:
                AdIdProvider adIdProvider = (AdIdProvider) target;
                DeviceTracker tracker = (DeviceTracker) argument;
                Intrinsics.checkNotNullParameter(adIdProvider, "this$0");
                Intrinsics.checkNotNullParameter(tracker, "$tracker");
                try {
                    // AdvertisingIdClient.getAdvertisingIdInfo is a blocking call, so this branch
                    // belongs on a background thread.
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(adIdProvider.context);
                    String id = adInfo != null ? adInfo.getId() : null;
                    // A missing advertising ID is replaced by a fresh random UUID, which is a new
                    // value on every run.
                    if (id == null) {
                        id = UUID.randomUUID().toString();
                        Intrinsics.checkNotNullExpressionValue(id, "randomUUID().toString()");
                    }
                    tracker.deviceInfo.properties.put("duid", id);
                } catch (Exception e) {
                    Log.e("Error", "Could not get add id");
                }
                break;
            case 2:
                com.logrocket.core.ActivityTracker activityTracker = (com.logrocket.core.ActivityTracker) target;
                Activity activity = (Activity) argument;
                // An activity not followed is logged as unknown and gets no ACTIVITY_DESTROYED event,
                // so a second destroy for the same activity is not reported twice.
                if (!activityTracker.activities.containsKey(activity)) {
                    activityTracker.log.i(StringBuilderFactory.create("onActivityDestroyed: (unknown activity) ")
                            .append(com.logrocket.core.ActivityTracker.nameOf(activity)).toString());
                } else {
                    // Removed before the event is sent, so the activity is no longer followed while
                    // listeners run.
                    activityTracker.activities.remove(activity);
                    activityTracker.log.i(StringBuilderFactory.create("onActivityDestroyed: ")
                            .append(com.logrocket.core.ActivityTracker.nameOf(activity)).toString());
                    activityTracker.recordEvent(activity, LifecycleEvents.EventType.ACTIVITY_DESTROYED);
                }
                break;
            case 3:
                BaseMessageCollection baseMessageCollection = (BaseMessageCollection) target;
                BaseMessage baseMessage = (BaseMessage) argument;
                Intrinsics.checkNotNullParameter(baseMessageCollection, "this$0");
                Intrinsics.checkNotNullParameter(baseMessage, "$childMessage");
                // The in-memory list is searched first; the database is consulted only if that
                // finds nothing.
                BaseMessage parent = baseMessageCollection.getMessageList().findMessage(baseMessage.getParentMessageId());
                Logger2.debug(Intrinsics.stringPlus("parent from mem: ", parent == null ? null : parent.describe()));
                // The database lookup happens only when the cache is enabled; otherwise a parent
                // missing from memory stays null.
                if (parent == null && baseMessageCollection.context.isCacheEnabled()) {
                    BaseMessage loadMessage = baseMessageCollection.getChannelManager().getMessageDataSource()
                            .loadMessage(baseMessage.channelUrl, baseMessage.getParentMessageId());
                    Logger2.debug(Intrinsics.stringPlus("parent from db: ", loadMessage != null ? loadMessage.describe() : null));
                    parent = loadMessage;
                }
                // The parent is attached only when one was found, but PendingCreatedAction is
                // posted in both cases.
                if (parent != null) {
                    baseMessage.applyParentMessage(parent);
                }
                EventBus2.post(baseMessageCollection, new PendingCreatedAction(baseMessageCollection, baseMessage));
                break;
            default:
                ((SessionHandler) target).handleEvent((SessionEvent) argument);
                break;
        }
    }
}
