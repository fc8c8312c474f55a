/*
 * Copies the version number from a VersionInfo once, at construction.
 */
package ads2;

public final class VersionHolder {

    public int version;

    public VersionHolder(VersionInfo state) {
        version = state.version;
    }
}
