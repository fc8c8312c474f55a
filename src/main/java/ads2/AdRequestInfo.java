/*
 * Immutable ad request description. The constructor stores the targeting values as given and
 * splits the translations list into plain content keywords and custom boolean targets. The
 * overridden short-named accessors return the stored fields unchanged.
 */
package ads2;

import android.location.Location;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public final class AdRequestInfo implements Mediation.AdRequest {

    public final Date birthday;
    public final int gender;
    public final Set<String> keywords;
    public final boolean designedForFamilies;
    public final int tagForChild;
    public final AdOptions mediationExtras;
    public final boolean testMode;
    public final Location location;

    /**
     * Filled only by the constructor, in list order, from translation strings that do not start
     * with "custom:".
     */
    public final ArrayList contentKeywords;
    /**
     * Maps a custom target name to Boolean.TRUE or Boolean.FALSE; if a name repeats, the last
     * value seen is kept.
     */
    public final HashMap customTargets;

    public AdRequestInfo(Date date, int gender, Set keywords, Location loc, boolean children,
           int tagForChild, AdOptions extras, List translations, boolean testDevice) {
        this.birthday = date;
        this.gender = gender;
        this.keywords = keywords;
        this.location = loc;
        this.designedForFamilies = children;
        this.tagForChild = tagForChild;
        this.mediationExtras = extras;
        this.testMode = testDevice;
        this.contentKeywords = new ArrayList();
        this.customTargets = new HashMap();
        // A null list leaves both collections empty; a null element would throw
        // NullPointerException at startsWith.
        if (translations != null) {
            for (String translation: (List<String>) translations) {
                if (translation.startsWith("custom:")) {
                    // Limit 3 keeps any further colons in the value: "custom:a:b:c" gives name "a"
                    // and value "b:c", which matches neither true nor false and is dropped.
                    String[] parts = translation.split(":", 3);
                    // "custom:flag" splits into only two parts and is skipped rather than kept as
                    // a keyword.
                    if (parts.length != 3) {
                        continue;
                    }
                    // Only the exact lowercase words count: "custom:kids:true" stores kids → TRUE,
                    // while "custom:kids:TRUE" is ignored.
                    if ("true".equals(parts[2])) {
                        this.customTargets.put(parts[1], Boolean.TRUE);
                    } else if ("false".equals(parts[2])) {
                        this.customTargets.put(parts[1], Boolean.FALSE);
                    }
                } else {
                    this.contentKeywords.add(translation);
                }
            }
        }
    }

    @Override
    public final int a() {
        return this.tagForChild;
    }

    @Override
    @Deprecated
    public final boolean b() {
        return this.testMode;
    }

    @Override
    @Deprecated
    public final Date c() {
        return this.birthday;
    }

    @Override
    public final boolean d() {
        return this.designedForFamilies;
    }

    @Override
    @Deprecated
    public final int e() {
        return this.gender;
    }

    @Override
    public final Set<String> f() {
        return this.keywords;
    }

    @Override
    public final Location getLocation() {
        return this.location;
    }
}
