/*
 * Database job that passes a channel URL and a poll update event to
 * MessageDao.updatePollUpdateEventToMessage. It returns Unit instead of a DAO value, so a
 * successful run never falls back to runJob's default.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import app.poll2.PollUpdateEvent;
import kotlin.Unit;

public final class PollUpdateJob implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final PollUpdateEvent pollUpdateEvent;

    public PollUpdateJob(String $channelUrl, PollUpdateEvent $pollUpdateEvent) {
        this.channelUrl = $channelUrl;
        this.pollUpdateEvent = $pollUpdateEvent;
    }

    @Override
    public final Object execute(Object dao) {
        ((MessageDao) dao).updatePollUpdateEventToMessage(channelUrl, pollUpdateEvent);
        return Unit.INSTANCE;
    }
}
