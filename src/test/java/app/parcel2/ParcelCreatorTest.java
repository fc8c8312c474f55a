package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.Parcel;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play-services parcel reader takes its fields by id, in any order, and skips unknown ones. */
@RunWith(RobolectricTestRunner.class)
public class ParcelCreatorTest {
    @Test
    public void readsFieldsByIdAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 9, new Intent("com.example.OPEN"), 0, false);
        SafeParcelWriter.writeString(parcel, 2, "https://example.com/a", false);
        SafeParcelWriter.writeInt(parcel, 42, 7);
        SafeParcelWriter.writeString(parcel, 8, "last", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);

        ConnectionParcel read = (ConnectionParcel) new ParcelCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("https://example.com/a", read.field2);
        assertEquals("last", read.field8);
        assertNull(read.field3);
        assertEquals("com.example.OPEN", read.intent.getAction());
    }
}
