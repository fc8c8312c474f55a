/*
 * Serves two unrelated roles through the same three Object fields, depending on the constructor.
 * Built from three ValueSources, get resolves an Apollo client, a remote config and a document
 * uploader, null-checks all three and builds a RemoteMissingDocsRepository from the last two.
 * Built from an interstitial loader, a callback and a load context, it acts as a FailureListener:
 * each outcome clears the loader's current load under the loader's lock, notifies the callback,
 * and with the NOTIFY_LISTENERS flag on posts two follow-up tasks to the loader's executor.
 */
package ads2;

import com.apollographql.apollo.ApolloClient;
import app.net.util.HashCombiner;
import app.stats.NullChecks;
import dagger.internal.Factory;
import events.EventHub;
import zalrivel.upload.DocumentUploader;
import zalrivel.upload.RemoteMissingDocsRepository;
import navigation.RemoteConfigSource;
import provision.ValueSource;

public final class RepositoryFactory implements FailureListener, Factory {
    public final Object loader;
    public final Object callback;
    public final Object adDependencies;

    public RepositoryFactory(InterstitialAdLoader adLoader, LoadCallback loadCallback, AdLoadContext loadContext) {
        this.loader = adLoader;
        this.callback = loadCallback;
        this.adDependencies = loadContext;
    }

    /**
     * Here callback holds the Apollo client source, adDependencies the remote config source and
     * loader the uploader source, matching the order get reads them.
     */
    public RepositoryFactory(ValueSource authApolloClientProvider, ValueSource provider, ValueSource provider2) {
        this.callback = authApolloClientProvider;
        this.adDependencies = provider;
        this.loader = provider2;
    }

    @Override // di.DependencyProvider
    public Object get() {
        ApolloClient authApolloClient = (ApolloClient) ((ValueSource) this.callback).get();
        RemoteConfigSource remoteConfigSource = (RemoteConfigSource) ((ValueSource) this.adDependencies).get();
        DocumentUploader documentUploader = (DocumentUploader) ((ValueSource) this.loader).get();
        NullChecks.checkNotNull(authApolloClient, "authApolloClient");
        NullChecks.checkNotNull(remoteConfigSource, "remoteConfig");
        NullChecks.checkNotNull(documentUploader, "zalriVelRemoteSource");
        return new RemoteMissingDocsRepository(remoteConfigSource, documentUploader);
    }

    @Override // ads2.FailureListener
    public void onFailure(Throwable error) {
        // The error is mapped to one event before taking the lock; that same event goes to the
        // listener, both posted tasks and the report.
        Event event = ((AdLoadContext) this.adDependencies).errorMapper().toEvent(error);
        synchronized ((InterstitialAdLoader) this.loader) {
            ((InterstitialAdLoader) this.loader).currentLoad = null;
            ((AdLoadContext) this.adDependencies).listener().onAdFailed(event);
            Flag flag = AdFlags.NOTIFY_LISTENERS;
            if (AdRuntime.instance.flags.read(flag).booleanValue()) {
                ((InterstitialAdLoader) this.loader).executor.execute(new FailureNotifyTask(this, event));
                ((InterstitialAdLoader) this.loader).executor.execute(new FailureForwardTask(this, event));
            }
            HashCombiner.report(event.code, error, "InterstitialAdLoader.onFailure");
            ((LoadCallback) this.callback).onLoadFailed();
        }
    }

    @Override // ads2.FailureListener
    public void onSuccess(Object obj) {
        AdResult result = (LoadedAd) obj;
        synchronized ((InterstitialAdLoader) this.loader) {
            ((InterstitialAdLoader) this.loader).currentLoad = null;
            Flag flag = AdFlags.NOTIFY_LISTENERS;
            if (AdRuntime.instance.flags.read(flag).booleanValue()) {
                EventHub events = result.components.events;
                // With the flag on, the result's event hub gets the loader's listener and its
                // target gets the loader's cache before the callback sees the result.
                events.setListener(((InterstitialAdLoader) this.loader).listener);
                AdCache cache = ((InterstitialAdLoader) this.loader).adCache;
                ((AdEventForwarder2) events.target).cache = cache;
            }
            ((LoadCallback) this.callback).onSuccess(result);
            // The flag is read again here rather than reusing the first read.
            if (AdRuntime.instance.flags.read(flag).booleanValue()) {
                ((InterstitialAdLoader) this.loader).executor.execute(new SuccessTask(this, 1));
                ((InterstitialAdLoader) this.loader).executor.execute(new SuccessNotifyTask(this, 1));
            }
        }
    }
}
