package connection;

import com.welvolin.chat.data.SendBirdNoMemberError;
import com.welvolin.usermanager.User;

import app.chat.ChatCollectionManager;
import app.chat.PushRegistrationCallback;
import app.notification.ChatCore;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

/**
 * Connects the signed-in driver to the chat server under the driver id (the id the channels'
 * members carry); once connected the channel list starts and the push handler is registered.
 */
public final class ConnectOnSubscribe implements CompletableOnSubscribe {
    public final ChatCollectionManager store;
    public final int kind;

    public ConnectOnSubscribe(ChatCollectionManager store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        User user = store.config.user;
        String driverId = user == null ? null : user.getDriverId();
        if (driverId == null) {
            emitter.onError(new SendBirdNoMemberError());
            return;
        }
        ChatCore.connect(driverId, null, new PushRegistrationCallback(emitter, store));
    }
}
