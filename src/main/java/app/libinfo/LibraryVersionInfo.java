/*
 * Abstract view of one library's name and version string.
 */
package app.libinfo;

public abstract class LibraryVersionInfo {
    public abstract String getLibraryName();

    public abstract String getVersion();

    public LibraryVersionInfo() {
    }
}
