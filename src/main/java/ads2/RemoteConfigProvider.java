/*
 * Holds three untyped values and reads them in two ways. accept treats them as a config record and
 * two strings, then registers a request header with a remote service. get treats them as three
 * providers and builds a repository. Which method works depends on what the constructor was given;
 * the wrong kind fails on the casts with ClassCastException.
 */
package ads2;

import android.os.RemoteException;

public final class RemoteConfigProvider implements TypedCallback, Dependencies.DependencyProvider, References.ProviderRef {
    public final Object first;
    public final Object second;
    public Object third;

    @Override
    public final void accept(Object o) throws RemoteException {
        ConfigRecord record = (ConfigRecord) this.first;
        String tabClass = (String) this.second;
        String iconRes = (String) this.third;
        RemoteService service = (RemoteService) o;
        // The header carries only the record's type and params; the two strings go to
        // registerParams separately.
        RequestHeader request = new RequestHeader(record.getType(), record.getParams());
        service.registerParams(request, tabClass, iconRes);
    }

    @Override
    public final Object get() {
        Injection.Source authApolloClientProvider = (Injection.Source) this.first;
        Injection.Source remoteConfigSourceProvider = (Injection.Source) this.second;
        Injection.Source zalriVelRemoteSourceProvider = (Injection.Source) this.third;
        Auth.AuthApolloClient authApolloClient = (Auth.AuthApolloClient) authApolloClientProvider.get();
        Remote.RemoteConfigSource remoteConfig = (Remote.RemoteConfigSource) remoteConfigSourceProvider.get();
        MissingDocs.RemoteSource zalriVelRemoteSource = (MissingDocs.RemoteSource) zalriVelRemoteSourceProvider.get();
        // Each resolved dependency is null-checked under its parameter name before the repository
        // is built from the remote config and zalriVel sources.
        Checks.NullChecks.checkParameter(authApolloClient, "authApolloClient");
        Checks.NullChecks.checkParameter(remoteConfig, "remoteConfig");
        Checks.NullChecks.checkParameter(zalriVelRemoteSource, "zalriVelRemoteSource");
        return new MissingDocs.Repository(remoteConfig, zalriVelRemoteSource);
    }

    public RemoteConfigProvider(Object obj, Object obj2, Object obj3) {
        this.first = obj;
        this.second = obj2;
        this.third = obj3;
    }
}
