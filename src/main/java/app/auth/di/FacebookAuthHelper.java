package app.auth.di;

import app.support3.Labeled;

import rental.cancel.host.FragmentHost;

/**
 * What the Facebook sign-in step is built with (DependencyProvider, id 0): the host that shows the
 * sign-in screens and the provider of the Facebook callback URI.
 */
public final class FacebookAuthHelper {
    public final FragmentHost host;
    public final Labeled facebookAuthUriProvider;

    public FacebookAuthHelper(FragmentHost host, Labeled facebookAuthUriProvider) {
        this.host = host;
        this.facebookAuthUriProvider = facebookAuthUriProvider;
    }
}
