// Stand-in for the help-centre SDK's core client: the configuration and the services (the
// connection to the help-centre server) the UI clients use.
package coreclient;

import android.content.Context;

import coreconfig.CoreConfiguration;
import coreservices.Services;

import java.security.GeneralSecurityException;

public class CoreClient {
    private final Context context;
    private final CoreConfiguration configuration;
    private final Services services;

    CoreClient(Context context, CoreConfiguration configuration, Services services) {
        this.context = context;
        this.configuration = configuration;
        this.services = services;
    }

    public Context getContext() {
        return context;
    }

    public CoreConfiguration getConfiguration() {
        return configuration;
    }

    public Services getServices() {
        return services;
    }

    public static class Builder {
        private final CoreConfiguration configuration;

        public Builder(CoreConfiguration configuration) {
            this.configuration = configuration;
        }

        public CoreClient build(Context context) throws GeneralSecurityException {
            String url = configuration.getCommunityUrl();
            if (url == null || !(url.startsWith("https://") || url.startsWith("http://"))) {
                throw new GeneralSecurityException("Community URL must be http(s): " + url);
            }
            return new CoreClient(context.getApplicationContext(), configuration,
                    new Services(configuration.getServiceProvider().connection(url)));
        }
    }
}
