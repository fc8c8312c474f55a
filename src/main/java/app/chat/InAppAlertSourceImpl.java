/*
 * Exposes Iterable in-app inbox messages as app alerts. observeAlerts emits lists of HcChannel
 * built by ChatResponseMapper.defaultMapper, while lookup and dismissal work on the cached
 * globalAlerts list. That cache is null until something assigns it, such as GlobalAlertsLoader on
 * an inbox update. Until then, getAlertById and dismissAlert throw
 * UninitializedPropertyAccessException.
 */
package app.chat;

import com.welvolin.chat.channels.data.HcChannel;
import com.iterable.iterableapi.IterableApi;
import com.iterable.iterableapi.IterableInAppMessage;

import callbacks.AlertsEmitterAction;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import io.reactivex.Observable;

public final class InAppAlertSourceImpl implements InAppAlertSource {
    /**
     * Holds the latest message list taken from the in-app manager; this class reads it but never
     * edits it in place.
     */
    public ArrayList<IterableInAppMessage> globalAlerts;
    
    /**
     * Unknown ids are ignored. Removal goes to the Iterable in-app manager only, and the cached
     * list is not changed here.
     */
    @Override
    public final void dismissAlert(final String alertId) {
        Intrinsics.checkNotNullParameter(alertId, "alertId");
        final IterableInAppMessage alertById = this.getAlertById(alertId);
        if (alertById != null) {
            IterableApi.instance.getInAppManager().removeMessage(alertById);
        }
    }
    
    /**
     * Linear scan that returns the first message whose messageId equals alertId, or null. For
     * example, two cached messages with the same id return the earlier one.
     */
    @Override
    public final IterableInAppMessage getAlertById(final String alertId) {
        Intrinsics.checkNotNullParameter(alertId, "alertId");
        final ArrayList<IterableInAppMessage> globalAlerts = this.globalAlerts;
        Object next = null;
        if (globalAlerts == null) {
            Intrinsics.throwUninitializedPropertyAccessException("globalAlerts");
            throw null;
        }
        for (final IterableInAppMessage candidate : globalAlerts) {
            if (Intrinsics.areEqual(candidate.messageId, alertId)) {
                next = candidate;
                break;
            }
        }
        return (IterableInAppMessage)next;
    }
    
    /**
     * Each subscription runs AlertsEmitterAction with this source, and every list it emits is
     * mapped to HcChannel rows in reverse order.
     */
    @Override
    public final Observable<List<HcChannel>> observeAlerts() {
        final Observable observable = Observable.create(new AlertsEmitterAction(this, 1)).map(ChatResponseMapper.defaultMapper);
        Intrinsics.checkNotNullExpressionValue(observable, "create<List<IterableInAppMessage>> { emitter ->\n           if (!this::globalAlerts.isInitialized) {\n               globalAlerts = IterableApi.getInstance().inAppManager.messages\n           }\n\n           val listener = IterableInAppManager.Listener {\n               globalAlerts = IterableApi.getInstance().inAppManager.messages\n               emitter.onNext(globalAlerts)\n           }\n           IterableApi.getInstance().inAppManager.addListener(listener)\n           emitter.onNext(globalAlerts)\n       }.map { listIterableInAppMessage ->\n           listIterableInAppMessage.map { iterableMessage ->\n               HcChannel(\n                   id = iterableMessage.messageId,\n                   imageUrl = iterableMessage.inboxMetadata?.icon?.let { NetworkImageUrl(it) }\n                       ?: ResImage(R.drawable.ic_hc_support_full),\n                   title = iterableMessage.inboxMetadata?.title ?: \"\",\n                   des = iterableMessage.inboxMetadata?.subtitle ?: \"\",\n                   date = iterableMessage.createdAt,\n                   numOfNewMessage = if (iterableMessage.isRead) 0 else 1,\n                   otherMemberId = \"\"\n               )\n           }.reversed()\n       }");
        return (Observable<List<HcChannel>>)observable;
    }
    
    /**
     * Asks the in-app manager to sync its messages; nothing is returned or cached by this call
     * itself.
     */
    @Override
    public final void syncAlerts() {
        IterableApi.instance.getInAppManager().syncInApp();
    }
}
