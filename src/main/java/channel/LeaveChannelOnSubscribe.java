/*
 * Leaves one chat channel as an RxJava Completable: subscribing sends a leave request for
 * channelUrl with the current user through the chat core's request queue. A failure result ends
 * the Completable with its exception. Otherwise the channel is dropped from the shared channel
 * store's url map, the store's stream is given the channels that remain, and the Completable
 * completes.
 */
package channel;

import com.google.gson.JsonObject;
import app.socket.ResponseCallback;
import results.ApiResult;

import app.channel2.ChannelManager;
import app.chat.ChatCollectionManager;
import app.notification.ChatCore;
import groupchannel.command.LeaveChannelRequest;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Leaves a channel on the chat server; once left, the channel is dropped from the channel list.
 */
public final class LeaveChannelOnSubscribe implements CompletableOnSubscribe {
    public final ChatCollectionManager store;
    public final String channelUrl;
    public final int kind;

    public LeaveChannelOnSubscribe(ChatCollectionManager store, String channelUrl, int kind) {
        this.store = store;
        this.channelUrl = channelUrl;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        ChannelManager channelManager = ChatCore.INSTANCE.requireInstance(true).getChannelManager();
        channelManager.getRequestQueue().send(new LeaveChannelRequest(channelUrl, false, channelManager.getContext().currentUser), null,
                new ResponseCallback<JsonObject>() {
                    @Override
                    public void onResult(ApiResult<? extends JsonObject> result) {
                        // On failure the store is left as it was, so the channel stays in the
                        // list.
                        if (result instanceof ApiResult.Failure) {
                            emitter.onError(((ApiResult.Failure) result).exception);
                            return;
                        }
                        store.channelStore.urlChannelMap.remove(channelUrl);
                        // The url map is changed first, and only then is a copy of its values
                        // published. Removing the entry alone would not reach subscribers of the
                        // channel list.
                        store.channelStore.channelStore.onNext(new java.util.ArrayList<>(store.channelStore.urlChannelMap.values()));
                        emitter.onComplete();
                    }
                });
    }
}
