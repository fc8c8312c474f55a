/*
 * Builds parcels with the safe-parcel writer and reads them back through the creators. One test
 * checks that fields are matched by id in any order, that an unwritten id stays null, and that an
 * unknown id is stepped over. The other round-trips an AppSettings through writeToParcel and its
 * CREATOR.
 */
package app.parcel2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Parcel;

import app.signals.AppSettings;

import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The Play-services safe-parcel readers take fields by id, in any order, skip unknown ones, and read what the writers wrote. */
@RunWith(RobolectricTestRunner.class)
public class SafeParcelCreatorsTest {
    @Test
    public void readsFieldsByIdAndSkipsUnknownOnes() {
        Parcel parcel = Parcel.obtain();
        // beginObjectHeader returns the position that finishObjectHeader later fills with the
        // object's length, so every field must be written between the two calls.
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeParcelable(parcel, 9, new Intent("com.example.OPEN"), 0, false);
        SafeParcelWriter.writeString(parcel, 2, "https://example.com/a", false);
        // Id 42 is written between known ids, and field8 still reads "last" afterwards, which
        // shows the reader moved past it.
        SafeParcelWriter.writeInt(parcel, 42, 7);
        SafeParcelWriter.writeString(parcel, 8, "last", false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        // Rewinding to 0 is needed before reading, since writing leaves the position at the end.
        parcel.setDataPosition(0);

        ConnectionParcel read = (ConnectionParcel) new ParcelCreator().createFromParcel(parcel);
        parcel.recycle();
        assertEquals("https://example.com/a", read.field2);
        assertEquals("last", read.field8);
        assertNull(read.field3);
        assertEquals("com.example.OPEN", read.intent.getAction());
    }

    @Test
    public void settingsParcelReadsBackWhatItWrote() {
        Parcel parcel = Parcel.obtain();
        new AppSettings(true, false, "banner", true, 0.5f, 3, false, true, true).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);

        AppSettings read = AppSettings.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertTrue(read.enabledA && !read.enabledB && read.flagD && !read.flagG && read.flagH && read.flagI);
        assertEquals("banner", read.label);
        assertEquals(0.5f, read.ratio, 0f);
        assertEquals(3, read.level);
    }
}
