/*
 * A Dagger factory that builds a new TosNavigatorImpl on each get from the current values of its
 * fragment and app-navigator providers. Nothing is cached, so each call asks both providers again,
 * and a provider returning another type fails the cast.
 */
package tos.di;

import androidx.fragment.app.Fragment;

import app.user.update.TosNavigatorImpl;

import com.lanletor.coremodule.core.AppNavigator;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the terms screen's navigator from its fragment and the app navigator.
 */
public final class TosNavigatorFactory implements Factory {
    public final Provider fragmentProvider;
    public final Provider appNavigatorProvider;

    public TosNavigatorFactory(Provider fragmentProvider, Provider appNavigatorProvider) {
        this.fragmentProvider = fragmentProvider;
        this.appNavigatorProvider = appNavigatorProvider;
    }

    @Override
    public final Object get() {
        return new TosNavigatorImpl((Fragment) fragmentProvider.get(), (AppNavigator) appNavigatorProvider.get());
    }
}
