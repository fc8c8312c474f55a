/*
 * Value object for a reader's position in a channel: who read, at what timestamp, and in which
 * channel URL and type. Equality and hashing use only the URL, timestamp and reader. Two instances
 * that differ only in channelType are therefore equal and hash alike, which keeps equals and
 * hashCode consistent.
 */
package app.channel;

import hashing.HashUtils;
import channel.member.CurrentUser;
import kotlin.jvm.internal.Intrinsics;

public final class ChannelUpdateParams {
    public final String channelType;
    public final String channelUrl;
    public final CurrentUser reader;
    public final long timestamp;

    /**
     * The arguments come in a different order from the fields: reader, timestamp, URL, then type.
     */
    public ChannelUpdateParams(CurrentUser reader, long timestamp, String channelUrl, String channelType) {
        this.timestamp = timestamp;
        this.channelUrl = channelUrl;
        this.channelType = channelType;
        this.reader = reader;
    }

    @Override
    public final boolean equals(Object object) {
        boolean equal = false;
        // This uses an exact class comparison rather than instanceof, and a null argument returns
        // false.
        boolean sameClass = object != null && Intrinsics.areEqual(object.getClass(), ChannelUpdateParams.class);
        if (sameClass) {
            ChannelUpdateParams other = (ChannelUpdateParams) object;
            boolean sameUrl = Intrinsics.areEqual(this.channelUrl, other.channelUrl);
            if (sameUrl) {
                long timestamp = this.timestamp;
                if (timestamp == other.timestamp) {
                    equal = Intrinsics.areEqual(this.reader, other.reader);
                }
            }
        }
        return equal;
    }

    @Override
    public final String toString() {
        // The text labels the object as ReadStatus.
        return "ReadStatus{reader=" + this.reader + ", timestamp=" + this.timestamp + ", channelUrl='" + this.channelUrl + "', channelType='" + this.channelType + "'}";
    }

    @Override
    public final int hashCode() {
        return HashUtils.hash(this.channelUrl, this.timestamp, this.reader);
    }
}
