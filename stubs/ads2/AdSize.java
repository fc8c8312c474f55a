/* Stand-in for the mobile-ads SDK's AdSize parcel: the stand-in ad service has none to give. */
package ads2;

public final class AdSize {
}
