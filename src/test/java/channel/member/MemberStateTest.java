/*
 * Checks which member states each invitation filter accepts, and how member-state and channel-type
 * values parse from text. Parsing ignores case and falls back to a default when the value is
 * unknown.
 */
package channel.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.channel.ChannelType;
import app.channel.query.InvitationFilter;

import org.junit.Test;

/** The rules the inbox channel list filters and parses channels by. */
public class MemberStateTest {
    @Test
    public void memberStateFilterAcceptsOnlyTheMatchingStates() {
        // The ALL filter accepts every state.
        for (MemberState state : MemberState.values()) {
            assertTrue(state.matches$sendbird_release(InvitationFilter.ALL));
        }
        assertTrue(MemberState.JOINED.matches$sendbird_release(InvitationFilter.JOINED));
        assertFalse(MemberState.INVITED.matches$sendbird_release(InvitationFilter.JOINED));
        // The invited-by-friend filter still accepts INVITED.
        assertTrue(MemberState.INVITED.matches$sendbird_release(InvitationFilter.INVITED_BY_FRIEND));
        assertFalse(MemberState.LEFT.matches$sendbird_release(InvitationFilter.INVITED));
    }

    @Test
    public void wireValuesParseIgnoringCaseAndFallBack() {
        assertEquals(MemberState.JOINED, MemberState.Companion.fromValue("Joined", MemberState.NONE));
        // An unknown value falls back to NONE.
        assertEquals(MemberState.NONE, MemberState.MemberStateLookup.fromValueOrNone(MemberState.Companion, "banned"));
        assertEquals(ChannelType.OPEN, ChannelType.Companion.fromValue("OPEN"));
        // An unknown channel type falls back to GROUP, not OPEN.
        assertEquals(ChannelType.GROUP, ChannelType.Companion.fromValue("unknown"));
    }
}
