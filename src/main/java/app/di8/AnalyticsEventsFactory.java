/*
 * Each get call wraps the tracker the provider gives in a new events object; no instance is kept
 * between calls.
 */
package app.di8;

import com.welvolin.analytics.core.HcTracker;

import app.analytics.events.AccountDeletionTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the account-deletion events (AccountDeletionTracker) over the app's tracker. */
public final class AnalyticsEventsFactory implements Factory {
    private final Provider trackerProvider;

    public AnalyticsEventsFactory(Provider trackerProvider) {
        this.trackerProvider = trackerProvider;
    }

    @Override
    public Object get() {
        // The raw provider must yield an HcTracker, or this cast fails on get.
        return new AccountDeletionTracker((HcTracker) trackerProvider.get());
    }
}
