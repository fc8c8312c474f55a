package channel.member;

import app.text.regex.StringPrefixMatcher;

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
         * Returns the first restriction whose value matches, or null if none does, so callers must
         * handle null.
         */
        public final MemberRestriction fromValue(String str) {
            for (MemberRestriction memberRestriction : values()) {
                if (StringPrefixMatcher.matches(memberRestriction.getValue(), str)) {
                    return memberRestriction;
                }
            }
            return null;
        }
    }
}
