package app.auth.di;

import android.app.Activity;
import android.content.res.Resources;

import authapi.FacebookAuthUriProvider;

import app.channels.ui.ChannelListAdapter;

import rental.cancel.host.FragmentHost;

import j3.a0_2;

import prefs.Preferences;

import app.ui.flow.VerifApi;
import app.ui.flow.VerifRepositoryDelegate;

/**
 * Two providers whose types depend on providerId. Each branch casts them differently.
 */
public final class DependencyProvider implements jb0.b_2 {
    public final int providerId;

    public final Object firstProvider;
    public final Object secondProvider;

    public DependencyProvider(
            kd0.a_2 firstProvider,
            kd0.a_2 secondProvider,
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
                // FacebookAuthUriProvider.
                FragmentHost host = (FragmentHost) ((kd0.a_2) firstProvider).get();
                FacebookAuthUriProvider facebookAuthUri = (FacebookAuthUriProvider) ((kd0.a_2) secondProvider).get();
                a0_2.e(host, "hostProvider");
                a0_2.e(facebookAuthUri, "facebookAuthUriProvider");
                return new FacebookAuthHelper(host, facebookAuthUri);
            case 1:
                // Case 1: the first provider gives the remote source and the second the
                // preferences.
                VerifApi remoteSource = (VerifApi) ((kd0.a_2) firstProvider).get();
                Preferences pref = (Preferences) ((kd0.a_2) secondProvider).get();
                a0_2.e(remoteSource, "remoteSource");
                a0_2.e(pref, "pref");
                return new VerifRepositoryDelegate(remoteSource, pref);
            default:
                // Ids other than 0 and 1 expect an activity and its Resources.
                Activity activity = (Activity) ((kd0.a_2) firstProvider).get();
                Resources resources = (Resources) ((kd0.a_2) secondProvider).get();
                a0_2.e(activity, "activity");
                a0_2.e(resources, "resources");
                return new ChannelListAdapter(activity, resources);
        }
    }
}
