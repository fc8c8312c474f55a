package app.chat;

import java.util.List;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

/**
 * Chat channel operations exposed as reactive streams.
 */
public interface ChatRepository extends ChatSource {
    /** Loads the next page of channels. */
    void loadMore();
    
    Observable channelsObservable();
    
    Completable connectAll();
    
    Single fetchChannel(final String channelUrl);
    
    Completable deleteChannel(final String channelUrl);
    
    Single updateChannels(final List channelUrls);

    /** Ids of the channels whose messages match the query. */
    Observable<List<String>> searchChannels(final String query);
}
