/*
 * Connects a mediation adapter held in an AdapterHolder to the ad pipeline. createAd builds an
 * AdComponent through the factory, routes the component's events to the adapter on the given
 * executor, connects the holder's listener to the component, and returns the built ad. loadAd
 * forwards the request to the adapter's delegate with the stored context and the server
 * parameters.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzcuq;
import com.google.android.gms.internal.ads.zzdnr;

import java.util.concurrent.Executor;

import logging.AppUpdateBuilder;
import wrapper.WrappedObject;

public final class AdapterLoader implements AdapterHandler {

    public final Context context;
    public final Executor executor;
    public final AdComponentFactory adapterFactory;

    public AdapterLoader(Context context, Executor executor, AdComponentFactory adapterFactory) {
        this.context = context;
        this.executor = executor;
        this.adapterFactory = adapterFactory;
    }

    @Override
    public final Object createAd(ParentComponent component, Component countComponent, AdapterHolder adInternalData) throws zzdnr, zzcuq {
        // The component is created from the parent and child components plus the adapter class
        // name, and its module gets a provider built around the same holder.
        AdComponent mediatorAdapter = this.adapterFactory.create(new AdRequestContext(component, countComponent, adInternalData.adapterClassName), new AdModule(new AdapterProvider(adInternalData)));
        // Events from the component reach the adapter through an AdapterEventListener run on this
        // executor. The next line hands the component's ad listener to the holder's listener, so
        // the holder's listener must be an AdListenerWrapper.
        mediatorAdapter.getEventSource().addListener(new AdapterEventListener((MediationAdapter) adInternalData.adapter), this.executor);
        ((AdListenerWrapper) adInternalData.listener).setAdapterListener(mediatorAdapter.getAdListener());
        return mediatorAdapter.getAd();
    }

    @Override
    public final void loadAd(ParentComponent component, Component countComponent, AdapterHolder adInternalData) throws zzdnr {
        try {
            RequestConfiguration adRequestConfiguration = (RequestConfiguration) component.request.configuration;
            // An adFormat value of 3 sends the request through loadAlternateAd, and every other
            // value uses loadAd. Both calls pass the context wrapped in a WrappedObject, the ad
            // request, the server parameters as a string and the holder's listener as the
            // callback.
            if (adRequestConfiguration.adFormat.value == 3) {
                MediationAdapter adapter = (MediationAdapter) adInternalData.adapter;
                String serverParameters = countComponent.serverParameters.toString();
                AdapterCallback callback = (AdapterCallback) adInternalData.listener;
                try {
                    adapter.delegate.loadAlternateAd(new WrappedObject<>(this.context), adRequestConfiguration.adRequest, serverParameters, callback);
                } catch (Throwable e) {
                    // Anything thrown by the delegate, including Errors, is rewrapped as zzdnr.
                    throw new zzdnr(e);
                }
            } else {
                MediationAdapter adapter = (MediationAdapter) adInternalData.adapter;
                String serverParameters = countComponent.serverParameters.toString();
                AdapterCallback callback = (AdapterCallback) adInternalData.listener;
                try {
                    adapter.delegate.loadAd(new WrappedObject<>(this.context), adRequestConfiguration.adRequest, serverParameters, callback);
                } catch (Throwable e) {
                    throw new zzdnr(e);
                }
            }
        } catch (Exception e) {
            // Cast failures and other exceptions in this block are logged with the adapter class
            // name instead of propagating to the caller.
            AppUpdateBuilder.logError("Fail to load ad from adapter " + String.valueOf(adInternalData.adapterClassName), e);
        }
    }
}
