package channel;

import com.welvolin.chat.data.MessagesEvent;

import app.channel.GroupChannelCallback;
import app.channel2.ChannelManager;
import app.chat.ChannelEnterCallback;
import app.chat.ChatCollectionManager;
import app.notification.ChatCore;
import groupchannel.command.GetChannelRequest;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Opens a channel's messages: the channel is fetched from the chat server and entered, and its
 * message collection streams every change to the subscriber.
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
        channelManager.getRequestQueue().send(new GetChannelRequest(channelUrl, false), null,
                new GroupChannelCallback(channelManager, new ChannelEnterCallback(store, emitter)));
    }
}
