/* Stand-in for the mobile-ads SDK's VideoInfo parcel: the stand-in ad service has none to give. */
package ads2;

public final class VideoInfo {
}
