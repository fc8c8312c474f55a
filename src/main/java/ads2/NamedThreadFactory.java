/*
 * Thread factory with two naming modes chosen by kind: numbered ad-worker names, or one fixed
 * loader name for every thread.
 */
package ads2;

import java.io.Serializable;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {

    /**
     * An AtomicInteger for kind 0, or the fixed thread name for kind 1.
     */
    public final Serializable counter;
    public final int kind;

    public NamedThreadFactory(){
        this.kind = 0;
        counter = new AtomicInteger(1);
    }

    public NamedThreadFactory(String name) {
        this.kind = 1;
        this.counter = "Loader:ExtractorMediaPeriod";
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (kind) {
            case 0: {
                // getAndIncrement starts at 1, giving "AdWorker(SCION_TASK_EXECUTOR) #1", then #2,
                // and keeps numbers unique when threads are created concurrently.
                return new Thread(r, new StringBuilder("AdWorker(SCION_TASK_EXECUTOR)".length() + 11).append("AdWorker(SCION_TASK_EXECUTOR)").append(" #").append(((AtomicInteger) this.counter).getAndIncrement()).toString());
            }
            default: {
                return new Thread(r, (String) this.counter);
            }
        }
    }
}
