/*
 * Pulls a channel's poll change logs page by page, writes the updated polls into the stored
 * messages, and hands each page to a listener. There is no separate validity check. run itself
 * ends as DONE without sending a request when the provider has neither a token nor a non-negative
 * default timestamp. Each page's token becomes the next bound. A failure with code 400111 clears
 * the token and retries from a re-resolved bound, up to three times. The final state is DONE or
 * DISPOSED, depending on whether more pages remained.
 */
package app.sync;

import app.channel.BaseChannel;
import app.channel.OpenChannel;
import app.channel2.ChannelManager;
import app.context2.SyncContext;
import app.log2.Logger2;

import kotlin.jvm.internal.Reflection;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;

import com.google.gson.JsonObject;

import app.request.PollChangelogRequest;

import tokens.TokenBounds;


import app.util.LoopBound;
import results.ApiResult;

import kotlin.NoWhenBranchMatchedException;

public final class PollChangeLogsSync extends BaseChangeLogsSync<PollChangeLogsResult> {
    public final BaseChannel channel;
    public final ChangeLogsProvider tokenDataSource;
    /**
     * Counts recoveries from code 400111 in the current run. It resets at each run start, and
     * reaching 3 aborts the run.
     */
    public int retryCount;

    public PollChangeLogsSync(SyncContext context, ChannelManager channelManager,
                              BaseChannel channel, ChangeLogsProvider tokenDataSource) {
        super(context, channelManager);
        this.channel = channel;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public final synchronized void run(ChangeLogsListener<PollChangeLogsResult> listener) throws SendbirdException {
        retryCount = 0;

        Logger2.log(">> PollChangeLogsSync::run()");
        boolean invalidToken = tokenDataSource.getToken() == null ||
            tokenDataSource.getToken().length() == 0;
        // A null default timestamp counts as -1, and only negative values fail, so a default
        // timestamp of 0 still lets the sync start.
        boolean invalidDefaultTs = invalidToken &&
            (tokenDataSource.getDefaultTimestamp() == null ? -1 : tokenDataSource.getDefaultTimestamp()) < 0;

        if (invalidToken && invalidDefaultTs) {
            Logger2.log(
                "token: (" + tokenDataSource.getToken() + ") and defaultTimestamp :("
                + tokenDataSource.getDefaultTimestamp() + ").");
            // Having nothing to start from ends the run quietly as DONE instead of throwing.
            setState(SyncState.DONE);
            return;
        }

        setState(SyncState.RUNNING);
        LoopBound<String, Long> bound = TokenBounds.resolveLoopBound(tokenDataSource);
        // A null bound returns at once, with no request sent and no listener call.
        if (bound == null) return;

        boolean hasMore = true;

        try {
            while (hasMore && isSyncable()) {
                Logger2.log("retryCount: " + retryCount);

                // Only a timestamp bound can be negative. The exception leaves the loop with
                // hasMore still true, so the sync ends DISPOSED.
                if (bound instanceof LoopBound.ChangelogTimestamp && ((Number)((LoopBound.ChangelogTimestamp)bound).value).longValue() < 0) {
                    SendbirdInvalidArgumentsException e = new SendbirdInvalidArgumentsException("ts should not be a negative value.");
                    Logger2.warn(e.getMessage());
                    throw e;
                }

                PollChangeLogsResult fetchedLogResult;
                try {
                    fetchedLogResult = this.fetchChangeLogs(this.channel, bound);
                    // The returned token is the next request's bound. An empty token stops the
                    // loop even when the server set hasMore.
                    bound = new LoopBound.Success<>(fetchedLogResult.getToken());
                    if (fetchedLogResult.getToken().length() == 0) {
                        Logger2.log("token is [" + fetchedLogResult.getToken() + "]. turning off hasMore (actual " + fetchedLogResult.getHasMore() + ").");
                        hasMore = false;
                    } else {
                        hasMore = fetchedLogResult.getHasMore();
                    }
                } catch (Exception exception) {
                    Logger2.log("channel changelog api error: " + exception);

                    // Only a SendbirdException with code 400111 leads to a retry. Any other
                    // exception is wrapped with code 0 and ends the run.
                    boolean expired = exception instanceof SendbirdException &&
                        ((SendbirdException)exception).getCode() == 400111;
                    if (!expired) throw new SendbirdException(exception, 0);
                    this.tokenDataSource.clearToken();

                    bound = TokenBounds.resolveLoopBound(tokenDataSource);
                    // If no bound can be resolved after clearing the token, the original exception
                    // is rethrown as it is.
                    if (bound == null) throw sneakyThrow(exception);
                    int i = ++this.retryCount;

                    // The third failure of this kind brings the counter to 3 and ends the run with
                    // that exception.
                    if (i >= 3) {
                        Logger2.log("exceeded max retry count.");
                        throw sneakyThrow(exception);
                    }
                    continue;
                }

                // The listener gets each page only after the polls have already been written to
                // the store.
                listener.onResult(fetchedLogResult);
            }
        } finally {
            // The state is DISPOSED if the loop ends with hasMore still true, and DONE otherwise.
            if (hasMore) setState(SyncState.DISPOSED);
            else setState(SyncState.DONE);
        }
        Logger2.log("retryCount: " + this.retryCount);
    }

    @Override
    public final String toString() {
        return "PollChangeLogsSync(channel=" + this.channel.getUrl() +
            ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    public final PollChangeLogsResult fetchChangeLogs(BaseChannel channel, LoopBound<String, Long> bound) throws Exception {
        // Only the open-channel flag, the channel URL and the bound are sent, with no payload
        // filter or reply type.
        ApiResult<JsonObject> result = this.sendRequest(new PollChangelogRequest(channel instanceof OpenChannel,
            channel.getUrl(), bound)
        );

        if (result instanceof ApiResult.Success) {
            PollChangeLogsResult pollChangeLogsResult = new PollChangeLogsResult(
                this.context, ((ApiResult.Success<JsonObject>)result).value);

            // Polls are applied to the stored messages by channel URL, with no accessibility
            // check, before the result returns to run.
            this.channelManager.getMessageDataSource().updateMessagesWithPolls(
                channel.getUrl(), pollChangeLogsResult.getUpdatedPolls()
            );
            return pollChangeLogsResult;
        } else if (result instanceof ApiResult.Failure) {
            throw ((ApiResult.Failure)result).exception;
        } else throw new NoWhenBranchMatchedException();
    }

    @Override
    public final String getTag() {
        // The tag is the simple class name, or an empty string when reflection gives none.
        String s = Reflection.getOrCreateKotlinClass(PollChangeLogsSync.class).getSimpleName();
        if (s == null) s = "";

        return s;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unused RuntimeException return type lets callers write throw sneakyThrow(e), so the
        // compiler sees that branch end.
        throw (T) thrown;
    }
}
