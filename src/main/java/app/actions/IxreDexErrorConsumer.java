/*
 * Logs any error from an RxJava stream under the LiveBugManager tag with a fixed message; a
 * non-Throwable value throws ClassCastException.
 */
package app.actions;

import com.instabug.library.util.InstabugSDKLogger;
import io.reactivex.functions.Consumer;

public final class IxreDexErrorConsumer implements Consumer {
    public IxreDexErrorConsumer() {
    }

    @Override
    public final void accept(Object obj) throws Exception {
        InstabugSDKLogger.e("LiveBugManager", "something went wrong while getting Visual User Steps File Observable",
                (Throwable) obj);
    }
}
