/*
 * Maps member-state strings to constants and decides whether a state passes an invitation filter.
 * The companion lookup resolves text case-insensitively and falls back to a caller-supplied
 * default, with a helper that defaults to NONE.
 */
package channel.member;

import kotlin.jvm.internal.Intrinsics;

import app.channel.query.InvitationFilter;

import kotlin.text.StringsKt;

import kotlin.NoWhenBranchMatchedException;

public enum MemberState {
    NONE("none"), INVITED("invited"), JOINED("joined"), LEFT("left");

    public static final MemberStateLookup Companion = new MemberStateLookup();
    private final String value;

    public final String getValue() {
        return this.value;
    }

    /**
     * ALL accepts every state, JOINED accepts only JOINED, and the three invitation filters accept
     * only INVITED, so NONE and LEFT pass only under ALL.
     */
    public final boolean matches$sendbird_release(InvitationFilter invitationFilter) {
        Intrinsics.checkNotNullParameter(invitationFilter, "myMemberStateFilter");
        switch (invitationFilter) {
            case ALL:
                return true;
            case JOINED:
                if (this == JOINED) {
                    return true;
                }
                return false;
            case INVITED_BY_NON_FRIEND:
            case INVITED:
            case INVITED_BY_FRIEND:
                if (this == INVITED) {
                    return true;
                }
                return false;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    MemberState(String str) {
        this.value = str;
    }

    public static final class MemberStateLookup {
        /**
         * Convenience entry that passes NONE as the fallback, so "Joined" gives JOINED and
         * "unknown" gives NONE.
         */
        public static MemberState fromValueOrNone(MemberStateLookup lookup, String value) {
            return lookup.fromValue(value, MemberState.NONE);
        }

        /**
         * Returns the given default when no constant's value matches ignoring case, which includes
         * null input.
         */
        public final MemberState fromValue(String value, MemberState memberState) {
            Intrinsics.checkNotNullParameter(memberState, "defaultValue");
            for (MemberState memberState2 : MemberState.values()) {
                if (StringsKt.equals(memberState2.getValue(), value, true)) {
                    return memberState2;
                }
            }
            return memberState;
        }
    }

}
