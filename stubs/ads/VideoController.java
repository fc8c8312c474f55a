/* Stand-in for the mobile-ads SDK's public video controller of a banner's ad (no video here). */
package ads;

public final class VideoController {
}
