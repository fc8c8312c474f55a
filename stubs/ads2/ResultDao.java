// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the stats
// result store StatStore.findByKey reads.
package ads2;

public interface ResultDao {
    StatsResult lookup(String key);
}
