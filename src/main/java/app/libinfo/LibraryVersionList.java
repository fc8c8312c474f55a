/*
 * Produces a space-separated list of name/version tokens. The libraries given at construction are
 * formatted once, and each getVersionSummary call appends whatever versions the store holds at
 * that moment.
 */
package app.libinfo;

import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public final class LibraryVersionList implements VersionInfoSource {
    public final String libraryVersions;
    public final RentalPeriodViewModel store;

    public LibraryVersionList(Set<LibraryVersionInfo> libraries, RentalPeriodViewModel userAgentSuffixStore) {
        this.libraryVersions = formatVersions(libraries);
        this.store = userAgentSuffixStore;
    }

    /**
     * Example: libraries a at 1.0 and b at 2 become a/1.0 b/2, and an empty set gives an empty
     * string. Order follows the set's iterator.
     */
    public static String formatVersions(Set<LibraryVersionInfo> libs) {
        StringBuilder sb = new StringBuilder();
        Iterator<LibraryVersionInfo> it = libs.iterator();
        while (it.hasNext()) {
            LibraryVersionInfo lib = it.next();
            sb.append(lib.getLibraryName());
            sb.append('/');
            sb.append(lib.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String getVersionSummary() {
        // Snapshot of the versions registered in the store.
        Set<LibraryVersionInfo> dynamicLibs;
        // Copying under the lock on store.versions keeps other threads that lock it from changing
        // the set while it is read.
        synchronized (this.store.versions) {
            dynamicLibs = Collections.unmodifiableSet(new LinkedHashSet<>(this.store.versions));
        }
        if (dynamicLibs.isEmpty()) {
            return this.libraryVersions;
        }
        // With no fixed libraries and one stored entry x/1, the result is a leading space followed
        // by x/1.
        StringBuilder sb = new StringBuilder();
        sb.append(this.libraryVersions);
        sb.append(' ');
        Set<LibraryVersionInfo> currentLibs;
        synchronized (this.store.versions) {
            currentLibs = dynamicLibs;
        }
        sb.append(formatVersions(currentLibs));
        return sb.toString();
    }
}
