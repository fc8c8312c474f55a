package channel;

import com.welvolin.chat.data.MessagesEvent;

import java.util.Collections;

import app.channel.ChannelFetchTask2;
import app.channel.ChannelType;
import callback.ChannelCallback;
import app.channel2.ChannelManager;
import app.chat.ChannelEnterCallback;
import app.chat.ChatCollectionManager;
import app.notification.ChatCore;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Opens a channel's messages: the channel is fetched (cache first) from the chat server, kept with the driver's
 * channels and entered; its message collection streams every change to the subscriber.
 */
public final class FetchMessagesOnSubscribe implements ObservableOnSubscribe<MessagesEvent> {
    public final ChatCollectionManager store;
    public final String channelUrl;

    public FetchMessagesOnSubscribe(ChatCollectionManager store, String channelUrl) {
        this.store = store;
        this.channelUrl = channelUrl;
    }

    @Override
    public void subscribe(ObservableEmitter<MessagesEvent> emitter) {
        ChannelManager channelManager = ChatCore.INSTANCE.requireInstance(true).getChannelManager();
        ChannelEnterCallback enter = new ChannelEnterCallback(store, emitter);
        // The entered channel is kept with the driver's channels, so a message can be sent in it
        // before the channel list has loaded.
        ChannelCallback keepAndEnter = (channel, e) -> {
            if (channel != null) store.channelStore.setChannels(Collections.singletonList(channel));
            enter.onResult(channel, e);
        };
        // The SDK's get-channel: the cached channel unless it is dirty, else the chat server's, on its own thread.
        kotlin.concurrent.ThreadsKt.thread(true, false, null, null, -1, new ChannelFetchTask2(channelManager, ChannelType.GROUP, channelUrl, keepAndEnter));
    }
}
