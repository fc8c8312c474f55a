/* Stand-in for the mobile-ads SDK's boolean flag: a key with its default value. */
package ads2;

public final class Flag {
    public final String key;
    public final boolean defaultValue;

    public Flag(String key, boolean defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
