/*
 * Turns ad lifecycle callbacks into AdEventLogger entries: request and prefetch at construction,
 * then load, failure, impression, click and cache events as they arrive. Cache-hit and cache-save
 * callbacks first merge their event into the logger's builder under the logger's lock, then log.
 * Click and impression methods lock on this listener so the first-click flag is read and set by
 * one thread at a time.
 */
package ads2;

import app.elnobex.CallbackWrapper;
import app.data2.DatabaseTask;
import app.signals.AdsGlobals;

/**
 * Records ad request, load, click and cache events with the event logger.
 */
public final class AdRequestEventListener implements Handler2, LoadListener, ShowListener, ErrorListener, PlaybackListener, PrefetchListener {

    /**
     * Guarded by this instance's monitor, since only the synchronized onClick reads or writes it.
     */
    public boolean clickedOnce = false;
    public final AdEventLogger eventLogger;

    /**
     * The request event is logged as soon as the listener is built, so a listener should be
     * created once per ad request.
     */
    public AdRequestEventListener(AdEventLogger adEventLogger, PrefetchInfo prefetchInfo) {
        this.eventLogger = adEventLogger;
        this.eventLogger.log(AdEventType.AD_REQUEST);
        // A null prefetchInfo marks an ordinary request and logs only AD_REQUEST.
        if (prefetchInfo != null) {
            this.eventLogger.log(AdEventType.REQUEST_IS_PREFETCH);
        }
    }

    @Override
    public final synchronized void onImpression() {
        this.eventLogger.log(AdEventType.AD_IMPRESSION);
    }

    @Override
    public final void onTrackAdded(ClearcutEvent clearcutEvent) {
        // The callback is registered before the intercept event is logged, so it is already
        // attached when that event is recorded.
        this.eventLogger.addCallback(new CallbackWrapper(clearcutEvent));
        this.eventLogger.log(AdEventType.REQUEST_PREFETCH_INTERCEPTED);
    }

    @Override
    public final void onLoadFailed(Event event) {
        // Codes 1 to 7 each get their own failure type; any other code, for example 0 or 8, falls
        // through to the generic AD_FAILED_TO_LOAD.
        switch (event.code) {
            case 1:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_INVALID_REQUEST);
                return;
            case 2:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_NETWORK_ERROR);
                return;
            case 3:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_NO_FILL);
                return;
            case 4:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_TIMEOUT);
                return;
            case 5:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_CANCELLED);
                return;
            case 6:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_NO_ERROR);
                return;
            case 7:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD_NOT_FOUND);
                return;
            default:
                this.eventLogger.log(AdEventType.AD_FAILED_TO_LOAD);
                return;
        }
    }

    @Override
    public final void onStatRequest(StatRequest statRequest) {
    }

    @Override
    public final void onLoaded() {
        this.eventLogger.log(AdEventType.AD_LOADED);
    }

    @Override
    public final void onCacheHit(ClearcutEvent clearcutEvent) {
        AdEventLogger logger = this.eventLogger;
        // The merge is done while holding the logger's own lock, so it cannot interleave with
        // other code that also locks the logger while changing its builder.
        synchronized (logger) {
            // When logging is disabled the event is not merged, but the cache event below is still
            // passed to log.
            if (logger.enabled) {
                try {
                    logger.logBuilder.merge(clearcutEvent);
                } catch (NullPointerException e) {
                    AdsGlobals.instance.exceptionReporter.report(e, "AdMobClearcutLogger.modify");
                }
            }
        }
        this.eventLogger.log(AdEventType.REQUEST_LOADED_FROM_CACHE);
    }

    @Override
    public final void onStop() {
        this.eventLogger.log(AdEventType.REQUEST_FAILED_TO_LOAD_FROM_CACHE);
    }

    @Override
    public final synchronized void onClick() {
        // First call logs AD_FIRST_CLICK and sets the flag; every later call logs
        // AD_SUBSEQUENT_CLICK.
        if (!this.clickedOnce) {
            this.eventLogger.log(AdEventType.AD_FIRST_CLICK);
            this.clickedOnce = true;
        } else {
            this.eventLogger.log(AdEventType.AD_SUBSEQUENT_CLICK);
        }
    }

    @Override
    public final void onTrackChanged(ClearcutEvent clearcutEvent) {
        AdEventLogger logger = this.eventLogger;
        // Same guarded merge as onCacheHit, but the follow-up event records a save to the cache.
        synchronized (logger) {
            if (logger.enabled) {
                try {
                    logger.logBuilder.merge(clearcutEvent);
                } catch (NullPointerException e) {
                    AdsGlobals.instance.exceptionReporter.report(e, "AdMobClearcutLogger.modify");
                }
            }
        }
        this.eventLogger.log(AdEventType.REQUEST_SAVED_TO_CACHE);
    }

    @Override
    public final void onParentSet(ParentComponent parentComponent) {
        this.eventLogger.addCallback(new DatabaseTask(parentComponent, 2));
    }

    @Override
    public final void setVisible(boolean succeeded) {
        // true logs the succeeded event, false the failed one.
        this.eventLogger.log(succeeded ? AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_SUCCEEDED : AdEventType.NOTIFIED_CACHE_HIT_TO_SERVICE_FAILED);
    }

    @Override
    public final void setMuted(boolean succeeded) {
        // true logs the succeeded event, false the failed one.
        this.eventLogger.log(succeeded ? AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_SUCCEEDED : AdEventType.REQUESTED_CACHE_KEY_FROM_SERVICE_FAILED);
    }
}
