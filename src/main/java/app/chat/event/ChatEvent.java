/*
 * Value type pairing a JSON user-data object with a transcript string and an event name; it is
 * compared, hashed and printed field by field in that order, and any field may be null.
 */
package app.chat.event;

import androidx.camera.core.StringBuilderFactory;

import util.StringBuilderUtils;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONObject;

public final class ChatEvent {

    public final JSONObject userData;

    public final String chatterTranscript;

    public final String eventName;

    /**
     * Produces text of the form Event(userData=..., chatterTranscript=..., eventName=...), using
     * each field's own string form.
     */
    @Override
    public final String toString() {
        StringBuilder sb = StringBuilderFactory.create("Event(userData=");
        sb.append(this.userData);
        sb.append(", chatterTranscript=");
        sb.append(this.chatterTranscript);
        sb.append(", eventName=");
        return StringBuilderUtils.appendAndBuild(sb, this.eventName, ")");
    }

    @Override
    public final int hashCode() {
        JSONObject data = this.userData;
        int i = 0;
        // Uses the usual 31-multiplier combination with null counted as 0. Three null fields give
        // (0*31 + 0)*31 + 0 = 0, and with only eventName = "a" (hash 97) the result is 97.
        int userDataHash = (data != null ? data.hashCode() : 0) * 31;
        String transcript = this.chatterTranscript;
        int transcriptHash = (userDataHash + (transcript != null ? transcript.hashCode() : 0)) * 31;
        String name = this.eventName;
        if (name != null) {
            i = name.hashCode();
        }
        return transcriptHash + i;
    }

    public ChatEvent(JSONObject userData, String chatterTranscript, String eventName) {
        this.userData = userData;
        this.chatterTranscript = chatterTranscript;
        this.eventName = eventName;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference returns true at once. Otherwise obj must be a ChatEvent whose three
        // fields match by null-safe equality, so two nulls count as equal.
        if (this != obj) {
            if (obj instanceof ChatEvent) {
                ChatEvent chatEvent = (ChatEvent) obj;
                if (Intrinsics.areEqual(this.userData, chatEvent.userData) && Intrinsics.areEqual(this.chatterTranscript, chatEvent.chatterTranscript) && Intrinsics.areEqual(this.eventName, chatEvent.eventName)) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
