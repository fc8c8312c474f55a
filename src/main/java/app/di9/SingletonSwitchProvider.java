/*
 * Adapts one provider's value according to switchId. Cases 0 and 2 return the provided object
 * itself after a null check, and case 1 wraps an ApolloClient in an ApolloDocumentUploader. Any
 * other id pairs a RemoteConfigCachedDatabase with FirebaseRemoteConfig.getInstance() in a
 * RemoteConfigCache.
 */
package app.di9;

import androidx.fragment.app.FragmentActivity;

import com.apollographql.apollo.ApolloClient;

import com.welvolin.utils.android.ActivityResultDispatcher;
import com.lanletor.coremodule.db.RemoteConfigCachedDatabase;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import zalrivel.upload.ApolloDocumentUploader;

import remoteconfig.cache.RemoteConfigCache;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class SingletonSwitchProvider implements Factory {
    public final Provider delegate;
    public final int switchId;

    @Override
    public final Object get() {
        switch (this.switchId) {
            // A pass-through case. ActivityComponent uses it twice over one cached dispatcher, so
            // both resulting providers return that same object.
            case 0:
                ActivityResultDispatcher dispatcher = (ActivityResultDispatcher) this.delegate.get();
                Intrinsics.checkNotNullParameter(dispatcher, "impl");
                return dispatcher;
            case 1:
                ApolloClient authApolloClient = (ApolloClient) this.delegate.get();
                Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
                return new ApolloDocumentUploader(authApolloClient);
            case 2:
                FragmentActivity activity = (FragmentActivity) this.delegate.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return activity;
            default:
                RemoteConfigCachedDatabase database = (RemoteConfigCachedDatabase) this.delegate.get();
                Intrinsics.checkNotNullParameter(database, "rcDb");
                // getInstance() uses the default FirebaseApp, so Firebase must be initialized
                // before this branch runs.
                FirebaseRemoteConfig firebase = FirebaseRemoteConfig.getInstance();
                // checkNotNullExpressionValue here, unlike the parameter checks elsewhere; the message refers to the
                // lookup result, not a parameter.
                Intrinsics.checkNotNullExpressionValue(firebase, "getInstance()");
                return new RemoteConfigCache(firebase, database);
        }
    }

    public SingletonSwitchProvider(Provider delegateProvider, int i) {
        this.switchId = i;
        this.delegate = delegateProvider;
    }
}
