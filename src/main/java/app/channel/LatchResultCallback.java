package app.channel;

import base.Pair2;
import callback.FileMessageCallback;
import com.sendbird.android.exception.SendbirdException;
import internal.ResultRef;
import java.util.concurrent.CountDownLatch;
import app.message.model.FileMessage;
import util.Checks;

/**
 * Hands a file message result to a thread blocked on the latch.
 */
public final class LatchResultCallback implements FileMessageCallback {
    public final ResultRef $result;
    public final CountDownLatch $lock;

    @Override
    public final void onResult(FileMessage fileMessage, SendbirdException sendbirdException) {
        ResultRef $result = this.$result;
        CountDownLatch $lock = this.$lock;
        Checks.checkNotNull($result, "$result");
        Checks.checkNotNull($lock, "$lock");
        // The pair is stored before countDown, so a thread returning from await sees both the
        // message and the exception.
        $result.value = new Pair2<>(fileMessage, sendbirdException);
        $lock.countDown();
    }

    public LatchResultCallback(ResultRef resultRef, CountDownLatch countDownLatch) {
        this.$result = resultRef;
        this.$lock = countDownLatch;
    }
}
