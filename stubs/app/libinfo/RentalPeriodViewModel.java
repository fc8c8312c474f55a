// Stand-in (part P6): the library-version registrar that app.libinfo.LibraryVersionList (the
// Firebase user-agent publisher's copy) reads, under the R8 name the copy uses: the versions
// registered at run time beside the ones the publisher is made with.
package app.libinfo;

import java.util.HashSet;
import java.util.Set;

public final class RentalPeriodViewModel {
    public final Set<LibraryVersionInfo> versions = new HashSet<>();
}
