/*
 * Accepts file names of the form "<pack>-…apk": for pack "maps", "maps-base.apk" passes but
 * "maps.apk" and "mapsx-1.apk" do not.
 */
package oblanex;

import java.io.File;
import java.io.FilenameFilter;

public final class PackApkFilter implements FilenameFilter {
    public final String packName;

    public PackApkFilter(String packName) {
        this.packName = packName;
    }

    @Override
    public final boolean accept(File file, String str) {
        // String.valueOf turns a null pack name into "null", so the prefix is then "null-".
        return str.startsWith(String.valueOf(this.packName).concat("-")) && str.endsWith(".apk");
    }
}
