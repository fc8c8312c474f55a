/*
 * Holds the context, data source and helper objects needed to build an AdHost, and passes them,
 * together with per-request values, to AdHostFactory.create. The request supplies both the host
 * size and the identifier. A new FactoryLink wrapping this factory is passed along with the stored
 * objects.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbeh;

public final class AdLoaderFactory {

    public final AdWiringHelper wiringHelper;
    public final Context context;
    public final AdDataSource source;
    public final AdAnnotationHelper annotationHelper;
    public final Signals.ServiceBundle bundle;
    public final DispatchContext dispatchContext;
    public final LockOwner lockOwner;
    public final WebViewController webViewController;

    public AdLoaderFactory(final Context context, final AdDataSource source,
                           AdWiringHelper helper,
                           final AdAnnotationHelper annotationHelper,
                           final Signals.ServiceBundle bundle,
                           final DispatchContext dispatchContext,
                           final LockOwner lockOwner,
                           final WebViewController webViewController) {
        this.context = context;
        this.source = source;
        wiringHelper = helper;
        this.annotationHelper = annotationHelper;
        this.bundle = bundle;
        this.dispatchContext = dispatchContext;
        this.lockOwner = lockOwner;
        this.webViewController = webViewController;
    }
    public final AdHost createAdManager(final AdRequestSpec adRequest, final AdListenerInfo adListener,
                                      final AdRepositoryInfo adRepository, final boolean requiresPlayServices) throws zzbeh {

        // Both false arguments are fixed for every host built here. Only requiresPlayServices, the
        // listener and the repository vary per call.
        return AdHostFactory.create(this.context, HostSize.from(adRequest), adRequest.identifier, false, false, this.source, this.wiringHelper, this.annotationHelper, new Linkage.FactoryLink(this), bundle, dispatchContext, this.webViewController, requiresPlayServices, adListener, adRepository);

    }

    public final AdHost createAdManagerWithDefaults(final AdRequestSpec adRequest) throws zzbeh {
        // Shortcut with no listener, no repository and requiresPlayServices false. Creation
        // failures still surface as zzbeh.
        return createAdManager(adRequest, null, null, false);
    }
}
