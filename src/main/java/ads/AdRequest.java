/*
 * Builds an ad request. The builder fills a RequestBuilderCore, and AdRequest wraps it in a
 * RequestClient that loadAd later reads.
 */
package ads;

import ads2.RequestBuilderCore;
import ads2.RequestClient;

public final class AdRequest {

    public static final class AdRequestBuilder {
        public final RequestBuilderCore requestBuilder = new RequestBuilderCore();

        public AdRequestBuilder() {
            // Every new builder starts with this fixed device id already in the list.
            requestBuilder.deviceIds.add("B3EEABB8EE11C2BE770B684D95219ECB");
        }
    }

    public final RequestClient client;

    public AdRequest(AdRequestBuilder builder) {
        this.client = new RequestClient(builder.requestBuilder);
    }
}
