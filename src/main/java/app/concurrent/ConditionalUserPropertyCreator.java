/*
 * Rebuilds a ConditionalUserProperty from a Parcel by reading tagged fields until the end of the
 * object block, then passing them to the full constructor. Fields may arrive in any order. Absent
 * ones keep null, false or 0.
 */
package app.concurrent;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class ConditionalUserPropertyCreator implements Parcelable.Creator {
    @Override
    public final Object createFromParcel(Parcel parcel) {
        String name = null;
        String origin = null;
        UserAttribute userAttribute = null;
        String triggerEventName = null;
        SignUpInfoBinding triggerEvent = null;
        SignUpInfoBinding expiredEvent = null;
        SignUpInfoBinding timedOutEvent = null;
        boolean active = false;
        long creationTimestamp = 0;
        long timeToLive = 0;
        long createdTimestamp = 0;
        // Returns the position where this object's block ends; the loop reads field headers until
        // the parcel reaches it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // The low 16 bits of each header hold the field id, and the upper bits do not affect
            // the switch. A header whose low bits are 9, for example, is read as timeToLive. The
            // ids match those written by writeToParcel.
            switch (65535 & header) {
                case 2:
                    name = SafeParcelReader.createString(parcel, header);
                    break;
                case 3:
                    origin = SafeParcelReader.createString(parcel, header);
                    break;
                case 4:
                    userAttribute = SafeParcelReader.createParcelable(parcel, header, UserAttribute.CREATOR);
                    break;
                case 5:
                    creationTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 6:
                    active = SafeParcelReader.readBoolean(parcel, header);
                    break;
                case 7:
                    triggerEventName = SafeParcelReader.createString(parcel, header);
                    break;
                case 8:
                    triggerEvent = SafeParcelReader.createParcelable(parcel, header,
                            SignUpInfoBinding.CREATOR);
                    break;
                case 9:
                    timeToLive = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    expiredEvent = SafeParcelReader.createParcelable(parcel, header,
                            SignUpInfoBinding.CREATOR);
                    break;
                case 11:
                    createdTimestamp = SafeParcelReader.readLong(parcel, header);
                    break;
                case 12:
                    timedOutEvent = SafeParcelReader.createParcelable(parcel, header,
                            SignUpInfoBinding.CREATOR);
                    break;
                default:
                    // Unknown ids are skipped rather than rejected, so a block carrying extra
                    // fields still parses.
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        // Confirms that reading stopped exactly at the block end; a field that ran past it makes
        // the read fail instead of returning a partial object.
        SafeParcelReader.ensureAtEnd(parcel, end);
        return new ConditionalUserProperty(name, origin, userAttribute, creationTimestamp, active,
                triggerEventName, triggerEvent, timeToLive, expiredEvent, createdTimestamp, timedOutEvent);
    }

    @Override
    public final Object[] newArray(int i) {
        return new ConditionalUserProperty[i];
    }
}
