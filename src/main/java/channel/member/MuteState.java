/*
 * Two-valued mute flag, carrying no string value or lookup helper.
 */
package channel.member;

public enum MuteState {
    UNMUTED, MUTED
}
