/*
 * Bridges a completion callback into a Completable. A non-null exception errors the emitter, while
 * a null one counts as success and starts the owner's channel collection before completing. That
 * start is skipped inside ChatCollectionManager unless setupDone is already true.
 */
package app.chat;

import com.sendbird.android.exception.SendbirdException;

import callback.CompletionCallback;
import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class ConnectCompletionCallback implements CompletionCallback {
    public final CompletableEmitter emitter;
    public final ChatCollectionManager owner;
    
    public ConnectCompletionCallback(final CompletableEmitter emitter, final ChatCollectionManager owner) {
        this.emitter = emitter;
        this.owner = owner;
    }
    
    @Override
    public final void onError(final SendbirdException ex) {
        final CompletableEmitter emitter = this.emitter;
        final ChatCollectionManager owner = this.owner;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        if (ex != null) {
            emitter.onError(ex);
            return;
        }
        owner.startChannelCollection();
        emitter.onComplete();
    }
}
