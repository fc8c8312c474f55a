/*
 * Serves two roles behind one class, selected by which constructor ran. The four-provider
 * constructor sets kind 0. get() then pulls a repository, HcRes, SessionStore and
 * RemoteConfigSource from those providers and returns a new ExploreCarsInteractor. The second
 * constructor sets kind 1 and stores a collection event source with added, updated and deleted
 * message lists, which only toString() uses.
 */
package app.explore.di3;

import androidx.camera.core.StringBuilderFactory;

import dagger.internal.Factory;
import com.welvolin.explore_car.data.ExploreCarsRepository;
import com.lanletor.coremodule.core.HcRes;

import exploredomain.ExploreCarsInteractor;
import javax.inject.Provider;
import app.collection.CollectionEventSource;
import navigation.RemoteConfigSource;
import app.driver.SessionStore;
import text.StringBuilders;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Kind 0 builds the explore cars interactor; kind 1 holds the results of a message cache upsert.
public final class ExploreRepositoryProvider implements Factory {

    /**
     * Whatever the parameter names say, get() treats the slots positionally as repository, HcRes,
     * SessionStore and RemoteConfigSource providers.
     */
    public ExploreRepositoryProvider(
        Provider userManagerProvider,
        Provider remoteConfigProvider,
        Provider apiManagerProvider,
        Provider navigatorProvider) {

        this.kind = 0;
        this.repositoryOrSource = userManagerProvider;
        this.hcResOrAdded = remoteConfigProvider;
        this.userManagerOrUpdated = apiManagerProvider;
        this.remoteConfigOrDeleted = navigatorProvider;
    }

    /**
     * The event source is null-checked at once. The three lists are stored as given, with no
     * check.
     */
    public ExploreRepositoryProvider(
        CollectionEventSource collectionEventSource,
        List addedMessages,
        List updatedMessages,
        List deletedMessages) {

        this.kind = 1;
        Intrinsics.checkNotNullParameter(collectionEventSource, "collectionEventSource");
        this.repositoryOrSource = collectionEventSource;
        this.hcResOrAdded = addedMessages;
        this.userManagerOrUpdated = updatedMessages;
        this.remoteConfigOrDeleted = deletedMessages;
    }


    @Override
    public final Object get() {
        // Each Object field is cast to Provider before get(), which is how kind 0 recovers typed
        // values from untyped storage.
        ExploreCarsRepository exploreCarsRepository = (ExploreCarsRepository) ((Provider) this.repositoryOrSource).get();
        HcRes hcRes = (HcRes) ((Provider) this.hcResOrAdded).get();
        SessionStore userManager = (SessionStore) ((Provider) this.userManagerOrUpdated).get();
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) this.remoteConfigOrDeleted).get();
        Intrinsics.checkNotNullParameter(exploreCarsRepository, "exploreCarsRepository");
        Intrinsics.checkNotNullParameter(hcRes, "hcRes");
        Intrinsics.checkNotNullParameter(userManager, "userManager");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");

        return new ExploreCarsInteractor(exploreCarsRepository, hcRes, userManager, remoteConfig);
    }

    @Override
    public final String toString() {
        // Kind 1 prints the four stored values in a MessageCacheUpsertResults{...} form, handing
        // the deleted list and the closing brace to StringBuilders.appendLast. Every other kind
        // uses Object's default text.
        switch (kind) {
            case 1:
                return StringBuilders.appendLast(
                    StringBuilderFactory.create("MessageCacheUpsertResults{collectionEventSource=").append(repositoryOrSource)
                        .append(", addedMessages=").append(hcResOrAdded)
                        .append(", updatedMessages=").append(userManagerOrUpdated)
                        .append(", deletedMessages="),
                    (List) remoteConfigOrDeleted, '}');
            default:
                return super.toString();
        }
    }


    public final int kind;
    /**
     * Object-typed, so these four fields can hold providers for kind 0 and plain values for kind
     * 1.
     */
    public final Object repositoryOrSource;
    public final Object hcResOrAdded;
    public final Object userManagerOrUpdated;
    public Object remoteConfigOrDeleted;
}
