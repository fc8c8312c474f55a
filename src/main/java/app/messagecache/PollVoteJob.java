/*
 * Database job that passes a channel URL and a poll vote event to
 * MessageDao.updatePollVoteEventToMessage. It returns Unit instead of a DAO value, so a successful
 * run never falls back to runJob's default.
 */
package app.messagecache;

import com.sendbird.android.internal.caching.db.MessageDao;

import app.poll2.PollVoteEvent;
import kotlin.Unit;

public final class PollVoteJob implements MessageCacheBase.DbJob {
    public final String channelUrl;
    public final PollVoteEvent pollVoteEvent;

    public PollVoteJob(String $channelUrl, PollVoteEvent $pollVoteEvent) {
        this.channelUrl = $channelUrl;
        this.pollVoteEvent = $pollVoteEvent;
    }

    @Override
    public final Object execute(Object dao) {
        ((MessageDao) dao).updatePollVoteEventToMessage(channelUrl, pollVoteEvent);
        return Unit.INSTANCE;
    }
}
