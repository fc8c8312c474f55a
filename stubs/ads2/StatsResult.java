// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): a looked-up
// stats result. No members are called.
package ads2;

public final class StatsResult {
}
