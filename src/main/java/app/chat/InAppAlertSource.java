package app.chat;

import com.welvolin.chat.channels.data.HcChannel;
import com.iterable.iterableapi.IterableInAppMessage;

import java.util.List;

import io.reactivex.Observable;

/**
 * Source of in-app alerts, exposed to the chat screens as channel rows.
 */
public interface InAppAlertSource {
    void dismissAlert(final String alertId);
    
    IterableInAppMessage getAlertById(final String alertId);
    
    /**
     * Emits the current alert list on subscribe and again on every inbox update.
     */
    Observable<List<HcChannel>> observeAlerts();
    
    void syncAlerts();

    /** The inbox tab's refresh: the alerts are synced again with the in-app message server. */
    default void refresh() {
        syncAlerts();
    }
}
