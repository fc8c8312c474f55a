/*
 * Maps the strings "muted" and "banned" to restriction constants, with a companion lookup that
 * matches text case-insensitively.
 */
package channel.member;

import kotlin.text.StringsKt;

public enum MemberRestriction {

    MUTED("muted"), BANNED("banned");
    public static final RestrictionLookup Companion = new RestrictionLookup();
    private final String value;

    public final String getValue() {
        return this.value;
    }

    MemberRestriction(String str) {
        this.value = str;
    }

    public static final class RestrictionLookup {
        /**
         * Scans the constants in declaration order and returns the first whose value equals the
         * input ignoring case, so "Banned" yields BANNED.
         */
        public final MemberRestriction fromValue(String str) {
            for (MemberRestriction memberRestriction : values()) {
                if (StringsKt.equals(memberRestriction.getValue(), str, true)) {
                    return memberRestriction;
                }
            }
            // Unmatched or null input yields null rather than a default, so callers must handle
            // it.
            return null;
        }
    }
}
