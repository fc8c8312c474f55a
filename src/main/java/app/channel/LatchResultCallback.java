/*
 * Turns a FileMessage callback into a value that a blocked thread can read. The message and
 * exception are stored together as one Pair in the shared ObjectRef, and then the latch is
 * released.
 */
package app.channel;

import kotlin.Pair;
import app.handler.FileMessageCallback;
import com.sendbird.android.exception.SendbirdException;
import kotlin.jvm.internal.Ref.ObjectRef;
import java.util.concurrent.CountDownLatch;
import app.message.model.FileMessage;
import kotlin.jvm.internal.Intrinsics;

public final class LatchResultCallback implements FileMessageCallback {
    public final ObjectRef $result;
    public final CountDownLatch $lock;

    @Override
    public final void onResult(FileMessage fileMessage, SendbirdException sendbirdException) {
        ObjectRef $result = this.$result;
        CountDownLatch $lock = this.$lock;
        Intrinsics.checkNotNull($result, "$result");
        Intrinsics.checkNotNull($lock, "$lock");
        // Pairing keeps both halves in one assignment, so the waiter reads a consistent result;
        // doing it before countDown makes it visible once await returns.
        $result.element = new Pair<>(fileMessage, sendbirdException);
        $lock.countDown();
    }

    public LatchResultCallback(ObjectRef resultRef, CountDownLatch countDownLatch) {
        this.$result = resultRef;
        this.$lock = countDownLatch;
    }
}
