/* Stand-in for the mobile-ads SDK's native ad content and its image asset. */
package ads.content;

public abstract class NativeAdContent {
    public abstract static class AdImage {
    }
}
