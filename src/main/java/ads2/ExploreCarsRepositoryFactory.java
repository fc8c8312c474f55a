/*
 * Holds one of three setups, chosen by constructor and recorded in kind. Kind 0 keeps a client and
 * an empty HashMap that put2 fills, kind 1 keeps a service descriptor and its description string,
 * and kind 2 keeps two providers. get expects the kind 2 setup, since it casts both fields to
 * Provider and builds an ExploreCarsRepositoryImpl from them. toString returns the stored
 * description only for kind 1.
 */
package ads2;

import android.os.RemoteException;

import util.AdLog;
import com.welvolin.explore_car.data.ExploreCarsRepositoryImpl;
import dagger.internal.Factory;
import javax.inject.Provider;
import navigation.RemoteConfigSource;
import com.apollographql.apollo.ApolloClient;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class ExploreCarsRepositoryFactory implements Factory {
    public final int kind;
    public final Object value;
    public Object remoteConfigProvider;

    public ExploreCarsRepositoryFactory(RemoteConfigSourceBase remoteConfigClient) {
        this.kind = 0;
        this.remoteConfigProvider = remoteConfigClient;
        this.value = new HashMap<>();
    }

    public ExploreCarsRepositoryFactory(ServiceDescriptor appSetIdClient) {
        this.kind = 1;
        this.remoteConfigProvider = appSetIdClient;
        String clientId;
        try {
            // The description is read once at construction. A RemoteException is logged and leaves
            // the value null, so toString then returns null.
            clientId = appSetIdClient.getDescription();
        } catch (RemoteException e) {
            AdLog.logError("", e);
            clientId = null;
        }
        this.value = clientId;
    }

    public ExploreCarsRepositoryFactory(Provider rewardInfo, Provider fieldNamingPolicy) {
        this.kind = 2;
        this.value = rewardInfo;
        this.remoteConfigProvider = fieldNamingPolicy;
    }

    @Override
    public final Object get() {
        // value yields the remote config and remoteConfigProvider yields the Apollo client. Both
        // are checked for null before the repository is built.
        RemoteConfigSource remoteConfig = (RemoteConfigSource) ((Provider) value).get();
        ApolloClient authApolloClient = (ApolloClient) ((Provider) remoteConfigProvider).get();
        Intrinsics.checkNotNullParameter(remoteConfig, "remoteConfig");
        Intrinsics.checkNotNullParameter(authApolloClient, "authApolloClient");
        return new ExploreCarsRepositoryImpl(remoteConfig, authApolloClient);
    }

    /**
     * Works only for kind 0, where value is the HashMap.
     */
    public final void put2(String key, FieldSet fieldSet) {
        ((Map) this.value).put(key, fieldSet);
    }

    @Override
    public final String toString() {
        switch (kind) {
            case 1:
                return (String) value;
            default:
                return super.toString();
        }
    }
}
