// Stand-in for the support-chat SDK (not served): the availability check's settings.
package availability;

import chatapi.ChatConfiguration;

import httpclient.HttpFactory;

import requests.AvailabilityRequest;
import requests.RequestFactory;

public final class AvailabilityService {
    public final ChatConfiguration configuration;
    public final HttpFactory.Builder httpFactoryBuilder;
    public final AvailabilityRequest request;

    public AvailabilityService(Builder builder) {
        this.configuration = builder.configuration;
        this.httpFactoryBuilder = builder.httpFactoryBuilder;
        this.request = builder.request;
    }

    public static final class Builder {
        public ChatConfiguration configuration;
        public HttpFactory.Builder httpFactoryBuilder;
        public RequestFactory requestFactory;
        public AvailabilityRequest request;
    }
}
