/* Stand-in for the mobile-ads SDK's parcelable error info (code, message, domain, one cause). */
package ads2;

import android.os.Parcel;
import android.os.Parcelable;

public final class Event implements Parcelable {
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel in) {
            int code = in.readInt();
            String message = in.readString();
            String domain = in.readString();
            Event cause = in.readInt() != 0 ? createFromParcel(in) : null;
            return new Event(code, message, domain, cause, null);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };

    public final int code;
    public final String message;
    public final String domain;
    public final Event cause;
    public final Object responseInfo;

    public Event(int code, String message, String domain, Event cause, Object responseInfo) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
        this.responseInfo = responseInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeInt(code);
        out.writeString(message);
        out.writeString(domain);
        // The SDK writes this error info in its safe-parcel layout; this stub writes the fields in
        // plain order with a 0/1 flag before the cause and leaves responseInfo out.
        out.writeInt(cause != null ? 1 : 0);
        if (cause != null) {
            cause.writeToParcel(out, flags);
        }
    }
}
