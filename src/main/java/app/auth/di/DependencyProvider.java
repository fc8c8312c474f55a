/*
 * Builds one of three objects from a pair of providers, chosen by the id given at construction.
 * get switches on providerId, casts the first and second provider values to the types that case
 * needs, and checks both are not null. It then passes them in order to FacebookAuthHelper for 0,
 * VerifRepositoryDelegate for 1, or ChannelListAdapter otherwise.
 */
package app.auth.di;

import android.app.Activity;
import android.content.res.Resources;

import app.support3.Labeled;

import app.channels.ui.ChannelListAdapter;

import rental.cancel.host.FragmentHost;

import dagger.internal.Factory;

import prefs.Preferences;

import app.ui.flow.VerifApi;
import app.ui.flow.VerifRepositoryDelegate;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class DependencyProvider implements Factory {
    /**
     * Any value other than 0 or 1 builds the ChannelListAdapter.
     */
    public final int providerId;

    /**
     * Stored as Object and cast back to Provider in get; what the provided value must be depends
     * on providerId.
     */
    public final Object firstProvider;
    public final Object secondProvider;

    public DependencyProvider(
            Provider firstProvider,
            Provider secondProvider,
            int i
    ) {
        this.providerId = i;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        switch (providerId) {
            case 0:
                // Case 0: the first provider must give a FragmentHost and the second a
                // Facebook callback URI provider.
                FragmentHost host = (FragmentHost) ((Provider) firstProvider).get();
                // Both values are fetched before either is checked, so the second provider runs
                // even if the first gave null.
                Labeled facebookAuthUri = (Labeled) ((Provider) secondProvider).get();
                Intrinsics.checkNotNullParameter(host, "hostProvider");
                Intrinsics.checkNotNullParameter(facebookAuthUri, "facebookAuthUriProvider");
                return new FacebookAuthHelper(host, facebookAuthUri);
            case 1:
                // The remote source comes first and the preferences second, which is the order the
                // delegate's constructor takes them.
                VerifApi remoteSource = (VerifApi) ((Provider) firstProvider).get();
                Preferences pref = (Preferences) ((Provider) secondProvider).get();
                Intrinsics.checkNotNullParameter(remoteSource, "remoteSource");
                Intrinsics.checkNotNullParameter(pref, "pref");
                return new VerifRepositoryDelegate(remoteSource, pref);
            default:
                // Default path for every id except 0 and 1, for example 2 or 5.
                Activity activity = (Activity) ((Provider) firstProvider).get();
                Resources resources = (Resources) ((Provider) secondProvider).get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intrinsics.checkNotNullParameter(resources, "resources");
                return new ChannelListAdapter(activity, resources);
        }
    }
}
