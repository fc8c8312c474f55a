/*
 * Handles a user result from the chat SDK and finishes the Completable. On error the emitter fails
 * with the SDK exception and nothing else happens. On success it sets setupDone first, because
 * startChannelCollection returns early without it. It then starts the channel collection, installs
 * a MessageNotifier as the static push handler, clears pending registrations and registers the
 * push token before completing.
 */
package app.chat;

import com.sendbird.android.exception.SendbirdException;

import io.reactivex.CompletableEmitter;
import app.notification.callbacks.UserCallback;
import kotlin.jvm.internal.Intrinsics;
import app.log2.Logger2;
import push.MessageNotifier;
import push.SendbirdPushHandler;
import pushhelper.ConnectionPolicy;
import channel.member.CurrentUser;

public final class PushRegistrationCallback implements UserCallback {
    public final CompletableEmitter emitter;
    public final ChatCollectionManager owner;
    
    public PushRegistrationCallback(final CompletableEmitter emitter, final ChatCollectionManager owner) {
        this.emitter = emitter;
        this.owner = owner;
    }
    
    @Override
    public final void onResult(final CurrentUser currentUser, final SendbirdException ex) {
        final CompletableEmitter emitter = this.emitter;
        final ChatCollectionManager owner = this.owner;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (ex != null) {
            emitter.onError(ex);
            return;
        }
        owner.setupDone = true;
        owner.startChannelCollection();
        final SendbirdPushHandler handler = new MessageNotifier();
        final ConnectionPolicy helper = ConnectionPolicy.INSTANCE;
        Logger2.debug(">> SendbirdPushHelper::registerPushHandler()");
        final ConnectionPolicy pushHelper = ConnectionPolicy.INSTANCE;
        ConnectionPolicy.pushHandler = handler;
        ConnectionPolicy.pendingRegistrations.clear();
        pushHelper.registerToken();
        emitter.onComplete();
    }
}
