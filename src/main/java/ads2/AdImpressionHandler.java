/*
 * Handles an ad lifecycle callback by optionally reporting an impression and then signalling
 * completion. When the impressionReporting flag is on, onAdResponse pulls metadata from the store
 * and hands it to the shared reporter, together with the context, the request and the request id.
 * Completion fires whether or not a report was sent.
 */
package ads2;

import android.content.Context;

import elnobex.GmaStore;
import signals.AdServices;
import signals.Reporter;

public final class AdImpressionHandler implements AdLifecycleListener {
    public final SdkVersion adRequest;
    public final GmaStore gmaStore;
    public final Context context;
    public final AdRequestState requestHolder;
    public final CompletionCallback completionCallback;

    public AdImpressionHandler(Context context, AdRequestState requestHolder, SdkVersion adRequest, GmaStore gmaStore, CompletionCallback listener) {
        this.context = context;
        this.requestHolder = requestHolder;
        this.adRequest = adRequest;
        this.gmaStore = gmaStore;
        this.completionCallback = listener;
    }

    @Override
    public final void onAdResponse(AdResponseInfo response) {
        AdMetadata metadata;
        Reporter reporter;

        // The flag is read on every response, so changing it affects later responses without
        // rebuilding the handler.
        if (ConfigRegistry.instance.flags.get(ConfigFlags.impressionReporting).booleanValue()) {
            metadata = this.gmaStore.getMetadata();
            reporter = AdServices.instance.reporter;

            // The payload argument becomes null when the store has no metadata, so an empty store
            // is reported rather than dereferenced.
            reporter.report(this.context, this.adRequest, false, metadata, metadata != null ? metadata.payload : null, this.requestHolder.requestId, null);
        }
        // This runs whether or not reporting happened, so anyone waiting on completion is not held
        // up by the flag.
        this.completionCallback.onComplete();
    }

    @Override
    public final void onAdRequest(ParentComponent request) {
    }
}
