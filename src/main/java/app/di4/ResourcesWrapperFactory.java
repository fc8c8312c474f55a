/*
 * A Dagger factory that builds a ResourceTextResolver from the application's Resources, a
 * RemoteConfigSource and the application's coroutine scope. Both providers are stored as plain
 * Object and cast back to Provider on each get() call. A stored value that is not a Provider
 * therefore fails there with ClassCastException, not when the factory is constructed.
 */
package app.di4;

import android.app.Application;
import android.content.Context;
import android.content.res.Resources;

import com.lanletor.hyrecarandroid.app.DriverApp;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import dagger.internal.Factory;

import navigation.RemoteConfigSource;

import javax.inject.Provider;

import ra0.ResourceTextResolver;

public final class ResourcesWrapperFactory implements Factory {
    public final Object contextProvider;
    public final Object remoteConfigProvider;

    public ResourcesWrapperFactory(Object contextProvider, Object remoteConfigProvider) {
        this.contextProvider = contextProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    @Override
    public final Object get() {
        // The context must be the DriverApp application, because its app scope is read below.
        // Any other Application subclass throws ClassCastException.
        Context app = (Application) ((Provider) this.contextProvider).get();
        // Both providers are called before the null checks, so a null from either one throws
        // before the Resources are read.
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) this.remoteConfigProvider).get();
        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Resources resources = app.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "app.resources");
        CoroutineScope component = ((DriverApp) app).getAppScope();
        return new ResourceTextResolver(resources, remoteConfig, component);
    }
}
