/*
 * Bridges an asynchronous completion into a blocking wait. The callback stores the exception, null
 * on success, in a shared ObjectRef and then releases a CountDownLatch that a waiting thread
 * blocks on.
 */
package app.channel;

import callback.CompletionCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.concurrent.CountDownLatch;
import kotlin.jvm.internal.Intrinsics;

public final class LatchExceptionCallback implements CompletionCallback {
    public final ObjectRef $exception;
    public final CountDownLatch $lock;

    @Override
    public final void onError(SendbirdException sendbirdException) {
        ObjectRef $exception = this.$exception;
        CountDownLatch $lock = this.$lock;
        Intrinsics.checkNotNull($exception, "$exception");
        Intrinsics.checkNotNull($lock, "$lock");
        // The store must come before countDown. The latch's happens-before guarantee then makes
        // the value visible to the thread returning from await.
        $exception.element = sendbirdException;
        $lock.countDown();
    }

    public LatchExceptionCallback(ObjectRef resultRef, CountDownLatch countDownLatch) {
        this.$exception = resultRef;
        this.$lock = countDownLatch;
    }
}
