/*
 * Holds a conditional user property with its origin, value, trigger, expiry and timeout events and
 * their timings. It serializes as a block of numbered fields that ConditionalUserPropertyCreator
 * reads back. writeToParcel and the creator must agree on every field id and type. The copy
 * constructor duplicates an existing instance field by field.
 */
package app.concurrent;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

import parcelable.AbstractSafeParcelable;

import ui.TextViewColors;

public final class ConditionalUserProperty extends AbstractSafeParcelable {
    /**
     * Android uses this to rebuild instances from a Parcel, mapping field ids 2 through 12 onto
     * the eleven-argument constructor.
     */
    public static final Parcelable.Creator<ConditionalUserProperty> CREATOR =
            new ConditionalUserPropertyCreator();
    public String name;
    public String origin;
    public UserAttribute value;
    public boolean active;
    public long timeToLive;
    public long creationTimestamp;
    public final SignUpInfoBinding timedOutEvent;
    public String triggerEventName;
    public final SignUpInfoBinding triggerEvent;
    public final long createdTimestamp;
    public SignUpInfoBinding expiredEvent;

    /**
     * Copies references only, so value and the three event objects are shared with the source. A
     * null source throws NullPointerException with the message "null reference".
     */
    public ConditionalUserProperty(ConditionalUserProperty other) {
        Objects.requireNonNull(other, "null reference");
        this.name = other.name;
        this.origin = other.origin;
        this.value = other.value;
        this.creationTimestamp = other.creationTimestamp;
        this.active = other.active;
        this.triggerEventName = other.triggerEventName;
        this.triggerEvent = other.triggerEvent;
        this.timeToLive = other.timeToLive;
        this.expiredEvent = other.expiredEvent;
        this.createdTimestamp = other.createdTimestamp;
        this.timedOutEvent = other.timedOutEvent;
    }

    @Override
    public final void writeToParcel(Parcel dest, int flags) {
        // The position returned here must reach finishHeader at the end to close the block; every
        // field written in between is tagged with its id.
        int headerStart = TextViewColors.beginHeader(dest, 20293);
        TextViewColors.writeString(dest, 2, this.name);
        TextViewColors.writeString(dest, 3, this.origin);
        TextViewColors.writeParcelable(dest, 4, this.value, flags);
        long creationTimestamp = this.creationTimestamp;
        // Primitive fields write an explicit header with their byte size before the raw value: 8
        // for a long, and 4 for the boolean, which is stored as the int 0 or 1.
        TextViewColors.writeFieldHeader(dest, 5, 8);
        dest.writeLong(creationTimestamp);
        boolean active = this.active;
        TextViewColors.writeFieldHeader(dest, 6, 4);
        dest.writeInt(active ? 1 : 0);
        TextViewColors.writeString(dest, 7, this.triggerEventName);
        TextViewColors.writeParcelable(dest, 8, this.triggerEvent, flags);
        long timeToLive = this.timeToLive;
        TextViewColors.writeFieldHeader(dest, 9, 8);
        dest.writeLong(timeToLive);
        TextViewColors.writeParcelable(dest, 10, this.expiredEvent, flags);
        long createdTimestamp = this.createdTimestamp;
        TextViewColors.writeFieldHeader(dest, 11, 8);
        dest.writeLong(createdTimestamp);
        TextViewColors.writeParcelable(dest, 12, this.timedOutEvent, flags);
        TextViewColors.finishHeader(dest, headerStart);
    }

    /**
     * The three long timestamps share a type, so swapping their arguments would compile and
     * silently mix them up.
     */
    public ConditionalUserProperty(String name, String origin, UserAttribute value,
            long creationTimestamp, boolean active, String triggerEventName,
            SignUpInfoBinding triggerEvent, long timeToLive,
            SignUpInfoBinding expiredEvent, long createdTimestamp,
            SignUpInfoBinding timedOutEvent) {
        this.name = name;
        this.origin = origin;
        this.value = value;
        this.creationTimestamp = creationTimestamp;
        this.active = active;
        this.triggerEventName = triggerEventName;
        this.triggerEvent = triggerEvent;
        this.timeToLive = timeToLive;
        this.expiredEvent = expiredEvent;
        this.createdTimestamp = createdTimestamp;
        this.timedOutEvent = timedOutEvent;
    }
}
