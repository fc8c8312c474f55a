// Stand-in for the help-centre SDK's core configuration: the community URL and the service
// provider the core client builds its connection with.
package coreconfig;

import coreservices.DefaultServiceProvider;

public class CoreConfiguration {
    /** The help-centre site the app names; ServerSettings points it at the stand-in server. */
    public static final String DEFAULT_COMMUNITY_URL = "https://support.example/hc";

    private final String communityUrl;
    private final DefaultServiceProvider serviceProvider;

    public CoreConfiguration(Builder builder) {
        this.communityUrl = builder.communityUrl;
        this.serviceProvider = builder.serviceProvider != null ? builder.serviceProvider : new DefaultServiceProvider();
    }

    public String getCommunityUrl() {
        return communityUrl;
    }

    public DefaultServiceProvider getServiceProvider() {
        return serviceProvider;
    }

    public static class Builder {
        public String communityUrl = DEFAULT_COMMUNITY_URL;
        public DefaultServiceProvider serviceProvider;
    }
}
