/*
 * Marker-typed holder with one mutable wrapper field, null until assigned.
 */
package ads2;

public final class ConfigHolder implements AdMarker {
    public ConfigWrapper wrapper;

    public ConfigHolder() {
    }
}
