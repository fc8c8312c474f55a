/*
 * Holds SDK settings taken from a builder: headers, pool, decoder, retry policy, timeouts and two
 * adapter maps keyed by string id. DEFAULT is built from a fresh builder.
 */
package ads2;

public final class SdkConfig {
    public static final SdkConfig DEFAULT = new SdkConfig(new SdkConfigBuilder());
    public final Headers headers;
    public final Pool pool;
    public final ResultCallback2 decoder;
    public final RetryPolicy retries;
    public final MapTypes.SimpleMap<String, NativeAdapter> nativeAdapters;
    public final MapTypes.SimpleMap<String, InterstitialAdapter> interstitialAdapters;
    public final Timeouts timeouts;

    public SdkConfig(SdkConfigBuilder builder) {
        this.headers = builder.headers;
        this.pool = builder.pool;
        this.decoder = builder.decoder;
        // Each adapter map is wrapped in a new SimpleMap.
        this.nativeAdapters = new MapTypes.SimpleMap<>(builder.nativeAdapters);
        this.interstitialAdapters = new MapTypes.SimpleMap<>(builder.interstitialAdapters); // interstitialAdapters
        this.timeouts = builder.timeouts;
        this.retries = builder.retries;
    }

    public final InterstitialAdapter getAdapter(String id) {
        // Returns null when no interstitial adapter is registered under id.
        return this.interstitialAdapters.getOrDefault(id, null);
    }
}
