package app.camera.quirks;

import android.os.Parcel;

import com.welvolin.cynodor.data.AccidentCause;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import androidx.arch.core.util.Function;
import remote.RemoteService;

public final class AccidentTimeFormatter implements Function {
    public static final AccidentTimeFormatter instance = new AccidentTimeFormatter();

    /**
     * The parcel is recycled here, so the caller must neither use it nor recycle it again
     * afterwards.
     */
    public static RemoteService readRemoteService(Parcel parcel) {
        RemoteService service = RemoteService.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return service;
    }

    public static String concat(String str, Object obj) {
        return str + obj;
    }

    public static String concatWithChar(String str, String str2, char c) {
        return str + str2 + c;
    }

    public static String appendBoolAndChar(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    @Override // androidx.arch.core.util.Function
    public Object apply(Object obj) {
        AccidentCause accidentCause = (AccidentCause) obj;
        // A negative time gives an empty string.
        if (accidentCause.getTimeInMillis() >= 0) {
            // The stored value is an offset into the day; apply its hours and minutes to today's date.
            Calendar calendar = Calendar.getInstance();
            // Example: 9,000,000 ms gives hour 2 and minute (150 % 60) = 30. Seconds are kept from
            // the current time.
            calendar.set(Calendar.HOUR_OF_DAY, (int) (accidentCause.getTimeInMillis() / 3600000));
            calendar.set(Calendar.MINUTE, (int) ((accidentCause.getTimeInMillis() / 60000) % 60));
            // hh is 12-hour, so an afternoon time shows as, for example, "02:05 PM". The default
            // locale sets the text of the marker.
            return new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(Long.valueOf(calendar.getTimeInMillis()));
        }
        return "";
    }
}
