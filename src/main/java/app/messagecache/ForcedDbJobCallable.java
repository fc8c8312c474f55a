/*
 * Wraps a job and its default value as a Callable so that addDbJobForced can submit it to the
 * single db thread; call only runs runJob with them, so errors are handled there.
 */
package app.messagecache;

import java.util.concurrent.Callable;

public final class ForcedDbJobCallable implements Callable {
    public final MessageCacheBase dataSource;
    public final MessageCacheBase.DbJob job;
    public final Object argument;

    public ForcedDbJobCallable(MessageCacheBase this$0, MessageCacheBase.DbJob job, Object defaultValue) {
        this.dataSource = this$0;
        this.job = job;
        this.argument = defaultValue;
    }

    @Override
    public final Object call() {
        return dataSource.runJob(job, argument);
    }
}
