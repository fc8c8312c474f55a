// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the stats
// configuration one StatStore constructor takes. No members are called.
package ads2;

public final class StatsConfig {
}
