/*
 * Implements ChatRepository by wrapping operations on a ChatCollectionManager in RxJava sources.
 * Connecting, sending, leaving and creating channels are create-style Completables and Singles, so
 * nothing runs until subscription. Message streams pass each emission to StoreMessagesConsumer and
 * run MessageCollectionDisposer when they end. Channel search runs KeywordMessageQuery against
 * every cached channel URL. Disconnection is started from the SessionStore callback; reset does
 * nothing, and connectionStateStream emits nothing.
 */
package app.chat;

import com.welvolin.chat.channels.data.ConnectionState;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.chat.channels.data.HcMessagesEvent;

import channel.FetchMessagesOnSubscribe;
import channel.LeaveChannelOnSubscribe;
import connection.ConnectOnSubscribe;
import message.StoreMessagesConsumer;
import app.driver.SessionStore;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.internal.operators.observable.ObservableDoFinally;
import io.reactivex.internal.operators.observable.ObservableMap;
import io.reactivex.internal.operators.single.SingleCreate;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;
import io.reactivex.internal.functions.Functions;
import io.reactivex.rxkotlin.SubscribersKt;

final public class SendbirdChannelRepository implements ChatRepository {
    public final SessionStore lifecycle;
    public final ChatCollectionManager store;

    public SendbirdChannelRepository(final SessionStore lifecycle, final ChatCollectionManager store) {
        this.lifecycle = lifecycle;
        this.store = store;
        // Disconnects in the background whenever the session store invokes this callback
        lifecycle.addCallback(new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Runs on the io scheduler and returns at once. Errors go to ChatErrorLogger and
                // completion goes to LogoutLogger.
                SubscribersKt.subscribeBy(Completable.create(new DisconnectOnSubscribe(store, 0))
                                     .subscribeOn(Schedulers.io()),
                          ChatErrorLogger.INSTANCE, LogoutLogger.INSTANCE);
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public Completable connectAll() {
        return Completable.create(new ConnectOnSubscribe(store, 1));
    }

    @Override
    public Observable<HcMessagesEvent> fetchMessages(String channelId) {
        // Each emitted batch reaches StoreMessagesConsumer before it is mapped.
        Observable messagesObservable = RxJavaPlugins.onAssembly(new ObservableCreate(new FetchMessagesOnSubscribe(store, channelId)))
                                                     .doOnNext(new StoreMessagesConsumer(store, 1));
        // The finally action runs once, whether the stream completes, fails or is disposed.
        Observable finallyObservable = RxJavaPlugins.onAssembly(new ObservableDoFinally(messagesObservable, new MessageCollectionDisposer(store)));
        return RxJavaPlugins.onAssembly(new ObservableMap(finallyObservable, new MessagesEventMapper(this, 0)));
    }

    @Override
    public void markAsRead(String channelId) {
        // An id not found in the channel store leaves this a no-op.
        app.channel.GroupChannel channel = store.channelStore.getChannel(channelId);
        if (channel != null) {
            app.log2.Logger2.debug("markAsRead");
            channel.markAsRead();
        }
    }

    @Override
    public Single<List<String>> fetchChannel(String query) {
        ChannelCache channelCache = store.channelStore;
        // The keySet of urlChannelMap is iterated when the stream is subscribed, not when it is
        // assembled.
        Observable channelUrls = Observable.fromIterable(channelCache.urlChannelMap.keySet());
        // Queries run per URL. A Maybe that completes empty adds nothing, results are listed in
        // completion order, and the first query error fails the whole list because delayErrors is
        // false.
        return RxJavaPlugins.onAssembly(new io.reactivex.internal.operators.observable.ObservableFlatMapMaybe<String, String>(channelUrls, new KeywordMessageQuery(channelCache, query), false)).toList();
    }

    @Override
    public Single<String> getOtherMemberName(String channelId) {
        return RxJavaPlugins.onAssembly(new SingleCreate(new DriverChannelLookup(store, channelId)));
    }

    @Override
    public void clearPending() {
        app.collection.GroupChannelMessageCollection messageCollection = store.messageCollection;
        // Loads the previous page only when a message collection exists and reports one; the field
        // is re-read before use.
        if (messageCollection != null && messageCollection.getHasPrevious()) {
            app.collection.GroupChannelMessageCollection collection = store.messageCollection;
            if (collection != null) {
                collection.loadPrevious(FetchMoreErrorLogger.INSTANCE);
            }
        }
    }

    @Override
    public void reset() {
    }

    @Override
    public Completable sendMessage(String channelId, String message) {
        return RxJavaPlugins.onAssembly(new CompletableCreate(new SendUserMessageTask(store, channelId, message)));
    }

    @Override
    public Completable deleteChannel(String channelId) {
        return Completable.create(new LeaveChannelOnSubscribe(store, channelId, 1));
    }

    @Override
    public Single<String> updateChannels(List userIdList) {
        return RxJavaPlugins.onAssembly(new SingleCreate(new CreateChannelOnSubscribe(userIdList, store)));
    }

    @Override
    public Observable<List<HcChannel>> channelsObservable() {
        // Each emission of the channel store is mapped through ChannelRowsMapper into rows.
        return store.channelStore.channelStore.hide().map(new com.facebook.ChannelRowsMapper(this, 2));
    }

    @Override
    public Observable<List<String>> searchChannels(String query) {
        // Emits the single search list and then completes.
        return fetchChannel(query).toObservable();
    }

    @Override
    public void loadMore() {
        // The live collection's next page (merged into the cache); the first call starts it.
        if (store.channelCollection != null) store.channelCollection.loadMore(new ChannelListCallback(store));
        else store.startChannelCollection();
    }

    @Override
    public Observable<ConnectionState> connectionStateStream() {
        // Completes immediately without any state.
        return Observable.empty();
    }
}
