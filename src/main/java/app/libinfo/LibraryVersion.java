/*
 * Immutable name and version pair reported as a LibraryVersionInfo. The constructor rejects null
 * for either string, so the getters, equals and hashCode can dereference both fields without
 * checks.
 */
package app.libinfo;

public final class LibraryVersion extends LibraryVersionInfo {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        // libraryName is checked first, so when both are null the message is Null libraryName.
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("LibraryVersion{libraryName=");
        stringBuilder.append(this.libraryName);
        stringBuilder.append(", version=");
        stringBuilder.append(this.version);
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

    @Override
    public final boolean equals(Object o) {
        boolean equalVersion = true;
        if (o == this) {
            return true;
        }
        // Any LibraryVersionInfo subclass compares equal if its getters return the same name and
        // version, not only another LibraryVersion.
        if (!(o instanceof LibraryVersionInfo)) {
            return false;
        }
        LibraryVersionInfo that = (LibraryVersionInfo) o;
        if (!this.libraryName.equals(that.getLibraryName()) || !this.version.equals(that.getVersion())) {
            equalVersion = false;
        }
        return equalVersion;
    }

    @Override
    public final int hashCode() {
        // Multiplication by 1000003 may overflow and wrap in int arithmetic. The name hash is
        // mixed in before the version hash, so swapping the two strings usually changes the
        // result.
        return (((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode());
    }
}
