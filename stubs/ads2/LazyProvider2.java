// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): the lazy
// provider of the stats result store.
package ads2;

public interface LazyProvider2 {
    Object get();
}
