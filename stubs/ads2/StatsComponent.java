// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the
// component holding the stats result store's provider.
package ads2;

public final class StatsComponent {
    public Object resultDaoProvider;
}
