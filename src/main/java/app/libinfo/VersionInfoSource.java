package app.libinfo;

/**
 * Source of a single string summarising library names and versions.
 */
public interface VersionInfoSource {
    String getVersionSummary();
}
