package app.chat;

import app.concurrent.TimeHelper;
import app.connection.ConnectionStateManager;
import app.notification.ChatCore;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import kotlin.collections.CollectionsKt;

/**
 * Signs the driver out of the chat: the cached channels and messages are dropped, then the chat
 * connection is closed; completes once it is closed (at once when there is no connection).
 */
public final class DisconnectOnSubscribe implements CompletableOnSubscribe {
    public final ChatCollectionManager store;
    public final int kind;

    public DisconnectOnSubscribe(ChatCollectionManager store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        try {
            ChannelCache channelStore = store.channelStore;
            channelStore.database.clearAllTables();
            channelStore.channelStore.onNext(CollectionsKt.emptyList());
            channelStore.urlChannelMap.clear();
        } catch (Exception ex) {
            emitter.onError(ex);
            return;
        }
        ConnectionStateManager manager = ChatCore.chatMain == null ? null : ChatCore.chatMain.getLocalCacheManager();
        if (manager == null) {
            emitter.onComplete();
            return;
        }
        TimeHelper.executeSafely(manager.executor, () -> manager.stateRef.get().disconnect(manager, emitter::onComplete));
    }
}
