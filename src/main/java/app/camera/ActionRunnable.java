/*
 * Defers one of several unrelated calls to whatever thread or executor runs it, choosing the call
 * by $r8$classId and casting target and argument to the types that call needs. The constructor
 * stores the three values without checks, so an id that does not match its two objects only shows
 * up as a ClassCastException when run() executes. Ids 0 to 6 have their own branches, and every
 * other id takes the default branch.
 */
package app.camera;

import android.hardware.camera2.CameraCaptureSession;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import app.adapters.ChatSyncListener;
import app.callbacks.AdvertisingIdEmitter;
import app.channel2.ChannelRepository;
import app.log2.Logger2;
import kotlin.jvm.internal.Intrinsics;
import app.sync.ChannelChangeLogsSync;

import listing.MainThreadListProxy;
import messaging.MessageReceiver;
import messaging.TextMessageEvent;
import app.util.LoopBound;
import scheduling.TaskScheduler;
import session.ElementVisitor;
import session.StringElement;

import com.facebook.appevents.codeless.ViewIndexer;
import com.sendbird.android.exception.SendbirdException;

import java.util.TimerTask;

public final class ActionRunnable
implements Runnable {
    /**
     * Selects the branch in run(); for example, 4 expects target to be the task to run and
     * argument its scheduler, while 6 expects the message receiver and the payload string.
     */
    public final int $r8$classId;
    public final Object target;
    public final Object argument;

    public ActionRunnable(Object target, Object argument, int classId) {
        this.$r8$classId = classId;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.$r8$classId) {
            // Taken for any id without its own case, for example 7 or -1; the visitor and the
            // element are passed to the static ElementVisitor.visitString.
            default: {
                ElementVisitor visitor = (ElementVisitor)this.target;
                ElementVisitor.visitString(visitor, (StringElement)this.argument);
                return;
            }
            case 6: {
                MessageReceiver receiver = (MessageReceiver)this.target;
                String payload = (String)this.argument;
                // Both checks throw before the emit if either object is null, so no event with a
                // null payload reaches events.
                Intrinsics.checkNotNullParameter(receiver, "this$0");
                Intrinsics.checkNotNullParameter(payload, "$payload");
                receiver.events.emit(new TextMessageEvent(payload));
                return;
            }
            case 5: {
                ChannelRepository channelRepository = (ChannelRepository)this.target;
                ChannelRepository.ChannelRepositoryListener listener = (ChannelRepository.ChannelRepositoryListener)this.argument;
                Intrinsics.checkNotNullParameter(channelRepository, "this$0");
                try {
                    ChannelChangeLogsSync changeLogsSync = channelRepository.changeLogsSync;
                    // With no change-log sync attached, the branch returns quietly and the
                    // listener is not called.
                    if (changeLogsSync != null) {
                        changeLogsSync.run(new AdvertisingIdEmitter(listener, 8));
                        return;
                    }
                    return;
                }
                catch (SendbirdException sendbirdException) {
                    Logger2.logDevException(sendbirdException);
                    if (listener != null) {
                        // On this path the listener must also be a ChatSyncListener, because it is
                        // cast to that type to receive the wrapped failure.
                        LoopBound.ChangelogTimestamp failure = new LoopBound.ChangelogTimestamp<>(sendbirdException);
                        ((ChatSyncListener)listener).onChannelResult(failure);
                    }
                    return;
                }
            }
            case 4: {
                Runnable runnable = (Runnable)this.target;
                TaskScheduler scheduler = (TaskScheduler)this.argument;
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                Intrinsics.checkNotNullParameter(scheduler, "this$0");
                // The entry is removed only after the task returns; if run() throws, the removal
                // is skipped and the hash code stays in pendingTasks.
                runnable.run();
                // The key is the task's hashCode boxed explicitly, so the call resolves to
                // remove(Object) even if the collection also offers remove(int).
                scheduler.pendingTasks.remove(Integer.valueOf(runnable.hashCode()));
                return;
            }
            case 3: {
                ViewIndexer viewIndexer = (ViewIndexer)this.target;
                TimerTask timerTask = (TimerTask)this.argument;
                ViewIndexer.b(viewIndexer, timerTask);
                return;
            }
            case 2: {
                MainThreadListProxy proxy = (MainThreadListProxy)this.target;
                Object element = this.argument;
                Intrinsics.checkNotNullParameter(proxy, "this$0");
                Intrinsics.checkNotNullParameter(element, "$element");
                proxy.delegate.addItem(element);
                return;
            }
            case 1: {
                Preview.SurfaceProvider surfaceProvider = (Preview.SurfaceProvider)this.target;
                SurfaceRequest surfaceRequest = (SurfaceRequest)this.argument;
                surfaceProvider.onSurfaceRequested(surfaceRequest);
                return;
            }
            // Case 0 has no body and falls out of the switch, so only id 0 reaches the
            // capture-session code below.
            case 0: 
        }
        // Forwards a failed configuration to the wrapped session state callback; argument must be
        // the CameraCaptureSession.
        CameraApi.SessionStateCallbackProxy proxy = (CameraApi.SessionStateCallbackProxy)this.target;
        Object object = this.argument;
        proxy.callback.onConfigureFailed((CameraCaptureSession)object);
    }
}
