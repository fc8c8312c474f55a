// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): where
// stats results are looked up.
package ads2;

public interface StatsDataSource {
    StatsResult findByKey(StatRequest statRequest);
}
