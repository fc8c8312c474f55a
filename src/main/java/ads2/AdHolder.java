/*
 * Pairs an ad source with its configuration.
 */
package ads2;

public final class AdHolder<AdT extends BaseAd> {
    public final AdSource<AdT> adsource;
    public final AdConfig config;

    public AdHolder(AdSource<AdT> adSource, AdConfig adConfig) {
        this.adsource = adSource;
        this.config = adConfig;
    }
}
