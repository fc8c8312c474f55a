// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the ad a
// wrapped event handler passes on (an AdData). No members are called.
package ads2;

public interface AdTarget extends AdData {
}
