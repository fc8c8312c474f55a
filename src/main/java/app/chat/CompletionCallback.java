/*
 * Adapts the SDK's DisconnectHandler to RxJava by completing the held CompletableEmitter when the
 * disconnect finishes. It has no error path, so the Completable can only complete.
 */
package app.chat;

import handler.DisconnectHandler;
import io.reactivex.CompletableEmitter;
import kotlin.jvm.internal.Intrinsics;

public final class CompletionCallback implements DisconnectHandler {
    public final CompletableEmitter emitter;
    
    public CompletionCallback(final CompletableEmitter emitter) {
        this.emitter = emitter;
    }
    
    @Override
    public final void onComplete() {
        final CompletableEmitter emitter = this.emitter;
        Intrinsics.checkNotNullParameter(emitter, "$emitter");
        emitter.onComplete();
    }
}
