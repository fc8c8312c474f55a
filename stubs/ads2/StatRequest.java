// Stand-in for an internal type of the mobile-ads SDK (not served; ads2 stays out of the build): a stats
// lookup, by its key.
package ads2;

public final class StatRequest {
    public final String key;

    public StatRequest(String key) {
        this.key = key;
    }
}
