/* Stand-in for the mobile-ads SDK's remote video controller: interstitials of the stand-in ad
 * service have no video. */
package ads2;

public interface VideoController {
}
