package app.chat;

import java.util.List;

import reactive.ChatConnectObservable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Chat channel operations exposed as reactive streams.
 */
public interface ChatRepository extends ChatSource {
    void release();
    
    Observable channelsObservable();
    
    ChatConnectObservable connectAll();
    
    Single fetchChannel(final String channelUrl);
    
    ChatConnectObservable deleteChannel(final String channelUrl);
    
    Single updateChannels(final List channelUrls);
}
