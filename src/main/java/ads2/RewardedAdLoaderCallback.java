/*
 * Completion callback for a rewarded ad load. It routes results through the request factory's
 * metrics listener when there is one, or else through the loader's request parameters. A failure
 * is turned into an Event, delivered, logged with its code and passed to the load listener. A
 * success first wires up event forwarding when the rewardedEventForwarding flag is on, then
 * notifies the listener and the request parameters. Both paths run while holding the loader's
 * monitor.
 */
package ads2;

import hashing.HashUtils;
import app.net.util.HashCombiner;

public final class RewardedAdLoaderCallback implements FailureListener {

    public final ConfigHolder signals;
    public final LoadListener listener;
    public final RewardedAdLoader loader;

    public RewardedAdLoaderCallback(RewardedAdLoader rewardedAdLoader, LoadListener listener, ConfigHolder signals) {
        this.loader = rewardedAdLoader;
        this.listener = listener;
        this.signals = signals;
    }

    @Override
    public final void onFailure(Throwable th) {
        MetricsListener metricsListener = this.loader.requestFactory.getMetricsListener();
        Event adError = null;
        // The error is mapped before the lock is taken; its source depends on whether a metrics
        // listener exists.
        if (metricsListener == null) {
            adError = HashUtils.fromThrowable(th, null);
        } else {
            adError = metricsListener.getErrorMapper().toError(th);
        }
        // Locking on the loader serializes these callbacks with any other code synchronized on it.
        synchronized (this.loader) {
            if (metricsListener != null) {
                metricsListener.getErrorHandler().onLoadFailed(adError);
                if (ConfigRegistry.instance.flags.get(ConfigFlags.rewardedEventForwarding).booleanValue()) {
                    // The forwarded error callback runs later on the loader's executor, not on
                    // this thread.
                    this.loader.executor.execute(new ErrorCallbackRunnable(this, adError, 1));
                }
            } else {
                // With no metrics listener, both the request parameters and the built response's
                // ad listener are told of the failure.
                this.loader.requestParams.onLoadFailed(adError);
                this.loader.buildAdResponse(this.signals).getComponent().getEventHub().adListener.onAdFailed();
            }
            // This runs on both paths after delivery, so each failure is logged before the
            // listener's onError.
            HashCombiner.reportError(adError.code, th, "RewardedAdLoader.onFailure");
            this.listener.onError();
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        RewardedAdResult successData = (RewardedAdResult) obj;
        synchronized (this.loader) {
            // The forwarder gets its callback target before listener.onSuccess and the posted
            // CallbackRunnable, so events forwarded from then on reach the request parameters.
            if (ConfigRegistry.instance.flags.get(ConfigFlags.rewardedEventForwarding).booleanValue()) {
                ((AdEventForwarder2) successData.eventHolder.binding.listener).callbackForwarder = this.loader.requestParams;
            }
            this.listener.onSuccess(successData);
            if (ConfigRegistry.instance.flags.get(ConfigFlags.rewardedEventForwarding).booleanValue()) {
                this.loader.executor.execute(new CallbackRunnable(this, 1));
            }
            // Called last, after the listener and any posted forwarding callback.
            this.loader.requestParams.onLoaded();
        }
    }
}
