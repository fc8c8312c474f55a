/*
 * Pulls a channel's message change logs from the server page by page, applies each page to the
 * local message store, then hands it to a listener. checkValid rejects a provider that has neither
 * a token nor a positive default timestamp. run resolves a starting bound from the provider and
 * loops while the server reports more and isSyncable holds, using each returned token as the next
 * bound. fetchChangeLogs sends one request, parses the body, upserts updated messages and, for
 * accessible channels, deletes removed ones. A failure with code 400111 clears the stored token
 * and retries from a re-resolved bound, up to three times.
 */
package app.sync;

import app.channel.BaseChannel;
import app.channel.OpenChannel;
import app.channel2.ChannelManager;
import app.context2.SyncContext;
import app.filter2.MessageChangeLogsParams;
import app.log2.Logger2;
import app.message.model.ReplyType;
import app.socket.RequestProfile;

import kotlin.jvm.internal.Reflection;

import com.sendbird.android.exception.SendbirdException;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;

import com.google.gson.JsonObject;

import app.request.MessageChangeLogsRequest;

import tokens.TokenBounds;


import app.util.LoopBound;
import results.ApiResult;

import app.message.filter.FilterOptions;

import kotlin.NoWhenBranchMatchedException;

public final class MessageChangeLogsSync extends BaseChangeLogsSync<MessageChangeLogs> {
    public final BaseChannel channel;
    public final MessageChangeLogsParams params;
    public final ChangeLogsProvider tokenDataSource;
    /**
     * Counts recoveries from code 400111 within one run. It is reset to zero at the start of each
     * run, and the run aborts once it reaches 3.
     */
    public int retryCount;

    public MessageChangeLogsSync(SyncContext context, ChannelManager channelManager,
                                 BaseChannel channel, MessageChangeLogsParams params,
                                 ChangeLogsProvider tokenDataSource) {
        super(context, channelManager);

        this.channel = channel;
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    @Override
    public final void checkValid() throws SendbirdException {
        super.checkValid();
        Logger2.log(">> MessageChangeLogsSync::checkValid()");

        boolean invalidToken = tokenDataSource.getToken() == null ||
            tokenDataSource.getToken().length() == 0;
        // A null default timestamp counts as -1, so null, 0 and negative values all fail. This
        // flag can only be true when the token is also missing.
        boolean invalidDefaultTs = invalidToken &&
            (tokenDataSource.getDefaultTimestamp() == null ? -1 : tokenDataSource.getDefaultTimestamp()) <= 0;

        if (invalidToken && invalidDefaultTs) {
            Logger2.log("token is null or empty ("  + tokenDataSource.getToken() + ") and defaultTimestamp is less than 0 (" + tokenDataSource.getDefaultTimestamp() + ").");
            // With neither a usable token nor a usable timestamp there is no place to start, so
            // the sync fails before it runs.
            throw new SendbirdException("Invalid token and ts", 400111);
        }
    }

    /**
     * synchronized keeps two runs on the same instance from interleaving their retry count and
     * bound.
     */
    @Override
    public final synchronized void run(ChangeLogsListener<MessageChangeLogs> listener)
            throws SendbirdException {
        retryCount = 0;

        Logger2.log(">> MessageChangeLogsSync::run() " + this);
        setState(SyncState.RUNNING);

        // A null bound ends run at once, with no request sent and no listener call.
        LoopBound<String, Long> bound = TokenBounds.resolveLoopBound(tokenDataSource);
        if (bound == null) return;

        boolean hasMore = true;

        try {
            while (hasMore && isSyncable()) {
                Logger2.log("retryCount: " + retryCount);

                // Only a timestamp bound can be negative, so a token bound always passes this
                // check. The exception leaves the loop while hasMore is still true, so the finally
                // block marks the sync DISPOSED.
                if (bound instanceof LoopBound.ChangelogTimestamp && ((Number)((LoopBound.ChangelogTimestamp)bound).value).longValue() < 0) {
                    SendbirdInvalidArgumentsException e = new SendbirdInvalidArgumentsException("ts should not be a negative value.");
                    Logger2.warn(e.getMessage());
                    throw e;
                }

                MessageChangeLogs changeLogsResult;
                try {
                    changeLogsResult = fetchChangeLogs(this.channel, bound, this.params.messagePayloadFilter,
                        this.params.replyType);
                    // The returned token becomes the next request's bound, so each page continues
                    // from the point where the previous page ended.
                    bound = new LoopBound.Success<>(changeLogsResult.token);
                    // An empty token gives no position for the next page, so the loop stops even
                    // when the server set hasMore.
                    if (changeLogsResult.token.length() == 0) {
                        Logger2.log("token is [" + changeLogsResult.token + "]. turning off hasMore (actual " + changeLogsResult.hasMore + ").");
                        hasMore = false;
                    } else {
                        hasMore = changeLogsResult.hasMore;
                    }
                } catch (Exception exception) {
                    Logger2.log("message changelog api error: " + exception);

                    // Only a SendbirdException with code 400111 is recovered. Any other exception
                    // is wrapped in a SendbirdException with code 0 and ends the run.
                    boolean expired = exception instanceof SendbirdException &&
                        ((SendbirdException)exception).getCode() == 400111;

                    if (!expired) throw new SendbirdException(exception, 0);
                    this.tokenDataSource.clearToken();

                    // If no bound can be resolved after the token is cleared, the original
                    // exception is rethrown unwrapped.
                    bound = TokenBounds.resolveLoopBound(tokenDataSource);
                    if (bound == null) throw sneakyThrow(exception);
                    int i = ++this.retryCount;

                    // The counter goes 1, then 2, and the third such failure makes it 3, which
                    // rethrows the exception and ends the run.
                    if (i >= 3) {
                        Logger2.log("exceeded max retry count.");
                        throw sneakyThrow(exception);
                    }

                    // A retry skips the listener, because no page was fetched.
                    continue;
                }

                // The listener is called once per fetched page, after fetchChangeLogs has already
                // updated the store.
                listener.onResult(changeLogsResult);
            }

        } finally {
            // The state is DISPOSED when the loop ends with hasMore still true, either through an
            // exception or because isSyncable turned false. Otherwise it is DONE.
            if (hasMore) setState(SyncState.DISPOSED);
            else setState(SyncState.DONE);
        }
        // This line runs only when the loop ends normally, because every exception path rethrows
        // before it.
        Logger2.log("retryCount: " + this.retryCount);
    }

    @Override
    public final String toString() {
        return "MessageChangeLogsSync(channel=" + this.channel.getUrl() +
            ", params=" + this.params +
            ", tokenDataSource=" + this.tokenDataSource + ") " + super.toString();
    }

    public final MessageChangeLogs fetchChangeLogs(
            BaseChannel channel, LoopBound<String, Long> bound,
            FilterOptions messagePayloadFilter,
            ReplyType replyType) throws Exception {
        // The request carries the open-channel flag, the channel URL, the current bound, the
        // payload filter and the reply type.
        ApiResult<JsonObject> result = this.sendRequest(new MessageChangeLogsRequest(
            channel instanceof OpenChannel, channel.getUrl(), bound, messagePayloadFilter,
            replyType, RequestProfile.BACK_SYNC));

        if (result instanceof ApiResult.Success) {
            JsonObject body = ((ApiResult.Success<JsonObject>)result).value;

            MessageChangeLogs changeLogs = MessageChangeLogs.Companion.fromJson(this.context, this.channelManager,
                channel, body);

            // Updated messages are written, and observers notified, before any deletions are
            // applied.
            channelManager.getMessageDataSource().upsertMessagesAndNotify(channel, changeLogs.updatedMessages);

            // Deletions are skipped for a channel that is not accessible, while upserts run either
            // way.
            if (channel.isAccessible()) {
                channelManager.getMessageDataSource().deleteMessagesByIds(channel.getUrl(), changeLogs.deletedMessageIds);
            }
            return changeLogs;
        } else if (result instanceof ApiResult.Failure) {
            // The failure's own exception is thrown unchanged, so run can check its code for
            // 400111.
            throw ((ApiResult.Failure)result).exception;
        } else throw new NoWhenBranchMatchedException();
    }

    @Override
    public final String getTag() {
        // The tag is the simple class name, or an empty string when reflection gives no name.
        String s = Reflection.getOrCreateKotlinClass(MessageChangeLogsSync.class).getSimpleName();
        if (s == null) s = "";

        return s;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type never produces a value. It lets callers write throw
        // sneakyThrow(e), so the compiler treats that branch as ending.
        throw (T) thrown;
    }
}
