/* Stand-in for the mobile-ads SDK's media content of a native ad. */
package ads;

public final class MediaInfo {
}
