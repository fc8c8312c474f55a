/*
 * Builds the alerts stream for an in-app alert source. On each subscription it fills the source's
 * held list from the in-app manager if none is held yet, then registers a GlobalAlertsLoader bound
 * to the emitter and emits the held list at once. Each subscriber adds one listener and removes it
 * again on cancel.
 */
package callbacks;

import app.chat.GlobalAlertsLoader;
import app.chat.InAppAlertSourceImpl;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppManager;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import kotlin.jvm.internal.Intrinsics;

/**
 * Subscribe action chosen by kind; kind 1 (the one the tree makes) emits the in-app alerts of an
 * InAppAlertSourceImpl: the held list (loaded from the in-app manager on first use), then again on
 * every inbox update.
 */
public final class AlertsEmitterAction implements ObservableOnSubscribe<List<IterableInAppMessage>> {
    public final Object owner;
    public final int kind;

    public AlertsEmitterAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void subscribe(ObservableEmitter<List<IterableInAppMessage>> emitter) {
        // Only kind 1 has an action; any other kind fails at subscription with
        // IllegalStateException.
        switch (this.kind) {
            case 1:
                InAppAlertSourceImpl source = (InAppAlertSourceImpl) this.owner;
                Intrinsics.checkNotNullParameter(source, "this$0");
                Intrinsics.checkNotNullParameter(emitter, "emitter");
                IterableInAppManager inAppManager = IterableApi.instance.getInAppManager();
                // The list is read only once, so later subscribers start from what the source
                // already holds rather than from a fresh read.
                if (source.globalAlerts == null) {
                    source.globalAlerts = (ArrayList<IterableInAppMessage>) inAppManager.getMessages();
                }
                GlobalAlertsLoader listener = new GlobalAlertsLoader(source, emitter);
                inAppManager.addListener(listener);
                // Removing the listener on cancel stops the manager from keeping a listener for a
                // disposed emitter.
                emitter.setCancellable(() -> inAppManager.removeListener(listener));
                emitter.onNext(source.globalAlerts);
                return;
            default:
                throw new IllegalStateException("no subscribe action of kind " + this.kind);
        }
    }
}
