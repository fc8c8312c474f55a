/*
 * Pulls group channel change logs page by page for a back sync and passes each parsed page to a
 * listener. run resolves a starting bound from the token provider, then loops
 * fetchChangeLogsBlocking while the server reports more and the sync stays syncable, advancing the
 * bound to each page's token. An invalid-token error, code 400111, clears the stored token and
 * retries from a freshly resolved bound up to a small limit. Other errors escape wrapped with code
 * 0. checkValid uses the same code to reject a provider with neither a token nor a positive
 * default timestamp.
 */
package app.sync;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import com.sendbird.android.exception.SendbirdException;

import app.context2.SyncContext;

import app.notification.ChatCore;

import kotlin.jvm.internal.Reflection;

import kotlin.NoWhenBranchMatchedException;

import app.log2.LogTag;
import app.log2.Logger2;

import app.channel2.ChannelManager;

import app.filter2.ChangelogsQueryParams;

import request.GroupChannelChangeLogsRequest;

import app.util.LoopBound;
import results.ApiResult;
import com.google.gson.JsonObject;

import app.socket.RequestProfile;


import tokens.TokenBounds;

public final class ChannelChangeLogsSync extends BaseChangeLogsSync<ChannelChangeLogsResult> {

    public final ChangelogsQueryParams params;

    public final ChangeLogsProvider tokenDataSource;

    /**
     * Counts invalid-token retries within one run; reset at the start of run and never on success.
     */
    public int retryCount;

    public ChannelChangeLogsSync(SyncContext context, ChannelManager channelManager, ChangelogsQueryParams params, ChangeLogsProvider tokenDataSource) {
        super(context, channelManager);
        this.params = params;
        this.tokenDataSource = tokenDataSource;
    }

    public final ChannelChangeLogsResult fetchChangeLogsBlocking(LoopBound<String, Long> token) throws Exception {
        Logger2.log("getMyGroupChannelChangeLogsBlocking(" + token + ")");
        // Returns a single ApiResult: a Success body is parsed against the channel manager, and a
        // Failure rethrows its stored exception unchanged.
        ApiResult<JsonObject> data = sendRequest(new GroupChannelChangeLogsRequest(token, this.params, ChatCore.getCurrentUser(), RequestProfile.BACK_SYNC));
        if (data instanceof ApiResult.Success) {
            return ChannelChangeLogsResult.Companion.parse(this.channelManager, ((ApiResult.Success<JsonObject>) data).value);
        }
        if (data instanceof ApiResult.Failure) {
            throw ((ApiResult.Failure) data).exception;
        }
        // Only reached if ApiResult has a subtype other than Success and Failure.
        throw new NoWhenBranchMatchedException();
    }

    @Override
    public final void checkValid() throws SendbirdException {
        super.checkValid();
        Logger2.log(">> ChannelChangeLogsSync::checkValid()");
        // Passes when a non-empty token exists; otherwise a positive default timestamp is
        // required. For example, token "" with default timestamp null compares -1 to 0 and throws,
        // while token "" with timestamp 1 passes.
        CharSequence b = this.tokenDataSource.getToken();
        boolean z = true;
        if (b != null && b.length() != 0) {
            z = false;
        }
        if (z) {
            Long defaultTs = this.tokenDataSource.getDefaultTimestamp();
            if ((defaultTs == null ? -1L : defaultTs.longValue()) <= 0L) {
                StringBuilder z2 = StringBuilderFactory.create("token is null or empty (");
                z2.append((Object) this.tokenDataSource.getToken());
                z2.append(") and defaultTimestamp is less than 0 (");
                z2.append(this.tokenDataSource.getDefaultTimestamp());
                z2.append(").");
                Logger2.log(z2.toString());
                // Same code that run treats as a recoverable invalid token.
                throw new SendbirdException("Invalid token and ts", 400111);
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder w5 = StringBuilderFactory.create("ChannelChangeLogsSync(params=");
        w5.append(this.params);
        w5.append(", tokenDataSource=");
        w5.append(this.tokenDataSource);
        w5.append(") ");
        w5.append(super.toString());
        return w5.toString();
    }

    @Override
    public final String getTag() {
        String name = Reflection.getOrCreateKotlinClass(ChannelChangeLogsSync.class).getSimpleName();
        // The Kotlin simple name can be null, so the tag falls back to an empty string.
        return name == null ? "" : name;
    }

    @Override
    public final synchronized void run(BaseChangeLogsSync.ChangeLogsListener<ChannelChangeLogsResult> listener) throws SendbirdException {
        try {
            this.retryCount = 0;
            Logger2.log(">> ChannelChangeLogsSync::run()");
            setState(BaseChangeLogsSync.SyncState.RUNNING);
            // With no starting bound the method returns before any request, and the listener is
            // never called.
            LoopBound token = TokenBounds.resolveLoopBound(this.tokenDataSource);
            if (token == null) {
                return;
            }
            boolean hasMore = true;
            try {
                while (hasMore && isSyncable()) {
                    Logger2.log(Intrinsics.stringPlus("retryCount: ", this.retryCount));
                    ChannelChangeLogsResult channelChangeLogsResult;
                    try {
                        channelChangeLogsResult = fetchChangeLogsBlocking(token);
                        String resultToken = channelChangeLogsResult.getToken();
                        // An empty next token ends paging even if the page claims more, since no
                        // bound would be left to continue from.
                        if (resultToken == null || resultToken.length() == 0) {
                            Logger2.INSTANCE.logWithTag(LogTag.CHANNEL_SYNC, "token is [" + channelChangeLogsResult.getToken() + "]. turning off hasMore (actual " + channelChangeLogsResult.getHasMore() + ").");
                            hasMore = false;
                        } else {
                            // The next request starts from the token this page returned.
                            token = new LoopBound.Success<>(channelChangeLogsResult.getToken());
                            hasMore = channelChangeLogsResult.getHasMore();
                        }
                    } catch (Exception e) {
                        Logger2.log(Intrinsics.stringPlus("channel changelog api error with token: ", e));
                        SendbirdException sendbirdException = e instanceof SendbirdException ? (SendbirdException) e : null;
                        boolean z2 = false;
                        if (sendbirdException != null && sendbirdException.getCode() == 400111) {
                            z2 = true;
                        }
                        if (!z2) {
                            throw new SendbirdException(e, 0);
                        }
                        // An invalid token is reset and the request retried, at most three times.
                        this.tokenDataSource.clearToken();
                        token = TokenBounds.resolveLoopBound(this.tokenDataSource);
                        if (token == null) {
                            throw e;
                        }
                        // Three invalid-token failures in one run give retryCount 1, 2, then 3,
                        // and the third failure is rethrown, so two retries follow the first
                        // failure.
                        if (++this.retryCount >= 3) {
                            Logger2.log("exceeded max retry count.");
                            throw e;
                        }
                        // Skips onResult, so a failed attempt delivers nothing to the listener.
                        continue;
                    }
                    // The last page, whose empty token stopped the loop, is still delivered.
                    listener.onResult(channelChangeLogsResult);
                }
            } finally {
                // hasMore is still true when isSyncable stopped the loop or an exception left it,
                // giving DISPOSED; only a finished page sequence reaches DONE.
                if (hasMore) {
                    setState(BaseChangeLogsSync.SyncState.DISPOSED);
                } else {
                    setState(BaseChangeLogsSync.SyncState.DONE);
                }
            }
            Logger2.log(Intrinsics.stringPlus("retryCount: ", this.retryCount));
        } catch (Throwable undeclared) {
            // Passes the caught throwable on unchanged, so SendbirdException and any other
            // exception keep their own type and code.
            throw rethrow(undeclared);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable leaves as is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
