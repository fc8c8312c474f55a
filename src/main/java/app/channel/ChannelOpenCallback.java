/*
 * Handles the server's reply to an open-channel request. On success it records the OpenChannel in
 * the shared open-channel cache. It then starts a background thread that fetches the channel by
 * type and URL, routing the outcome to the caller's callback through CallbackForwarder. An empty
 * URL is reported as an error instead of being fetched. On failure it posts the response's
 * exception to the callback through EventBus2.
 */
package app.channel;

import callback.CompletionCallback;
import com.sendbird.android.exception.SendbirdInvalidArgumentsException;
import java.util.concurrent.ConcurrentHashMap;
import app.log2.Logger2;
import app.channel2.ChannelManager;
import results.ApiResult;
import app.chat.channel.ReceiveSBCommand;
import app.events.EventBus2;
import app.socket.ResponseCallback;
import kotlin.concurrent.ThreadsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelOpenCallback implements ResponseCallback<ReceiveSBCommand> {
    /**
     * Despite its name, this field holds the OpenChannel that the reply belongs to.
     */
    public final OpenChannel $channelManager;
    public final CompletionCallback $callback;

    @Override
    public final void onResult(ApiResult<? extends ReceiveSBCommand> response) {
        BaseChannel channel = this.$channelManager;
        CompletionCallback completionCallback = this.$callback;
        Intrinsics.checkNotNull(channel, "this$0");
        Intrinsics.checkNotNull(response, "response");
        if (response instanceof ApiResult.Success) {
            ConcurrentHashMap openChannelCache = OpenChannel.OpenChannelRegistry.getOpenChannelCache();
            // Locking on the map object serializes this put with any other block that synchronizes
            // on the same cache.
            synchronized (openChannelCache) {
                openChannelCache.put(channel.getUrl(), channel);
            }
            CallbackForwarder forwarder = new CallbackForwarder(completionCallback);
            ChannelManager channelManager = channel.getChannelManager();
            ChannelType channelType = ChannelType.OPEN;
            String url = channel.getUrl();
            // An empty URL is rejected with SendbirdInvalidArgumentsException, logged, and
            // delivered to the callback through the forwarder, and no fetch thread is started.
            if (url.length() == 0) {
                SendbirdInvalidArgumentsException exception = new SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.");
                Logger2.log(exception.getMessage());
                EventBus2.post(forwarder, new ErrorDispatcher(exception));
            } else {
                ChannelFetchTask task = new ChannelFetchTask(channelManager, channelType, url, forwarder);
                // The arguments are start=true, isDaemon=false, no class loader, no name and
                // priority -1 (keep the default). The task therefore starts at once on a new
                // non-daemon thread, and onResult returns without waiting for it.
                ThreadsKt.thread(true, false, null, null, -1, task);
            }
        } else if (response instanceof ApiResult.Failure) {
            // ResponseDispatcher is posted only for Failure, which matches the cast it makes when
            // invoked.
            EventBus2.post(completionCallback, new ResponseDispatcher(response));
        }
    }

    public ChannelOpenCallback(OpenChannel openChannel, CompletionCallback completionCallback) {
        this.$channelManager = openChannel;
        this.$callback = completionCallback;
    }
}
