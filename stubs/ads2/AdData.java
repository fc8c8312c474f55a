// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the ad an
// event handler is told about. No members are called.
package ads2;

public interface AdData {
}
