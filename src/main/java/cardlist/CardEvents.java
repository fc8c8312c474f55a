package cardlist;

import app.analytics.AnalyticsTracker;

/** The payment methods screen's analytics events. */
public final class CardEvents {
    public final AnalyticsTracker analytics;

    public CardEvents(AnalyticsTracker analytics) {
        this.analytics = analytics;
    }

    public final void onSetDefaultCard(String id) {
        analytics.trackEvent("payment_set_default_card", id);
    }

    public final void onDeleteCard(String id) {
        analytics.trackEvent("payment_delete_card", id);
    }

    public final void onDialogConfirmed() {
        analytics.trackEvent("payment_update_card_confirmed", "");
    }

    /** An error the driver was shown; one already tracked elsewhere is not sent again. */
    public final void trackImportantError(String message, boolean isTracked) {
        if (!isTracked) analytics.trackError(message);
    }
}
