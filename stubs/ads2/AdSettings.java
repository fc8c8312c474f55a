/* Stand-in for the mobile-ads SDK's ad settings held with a context by ads.AdConfig. */
package ads2;

public final class AdSettings {
}
