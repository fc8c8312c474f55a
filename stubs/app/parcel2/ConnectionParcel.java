// Stand-in (part P6): the Play-services parcel that app.parcel2.ParcelCreator reads (seven string
// fields, ids 2 to 8, and an intent, id 9); the served AAR keeps it under an obfuscated name.
package app.parcel2;

import android.content.Intent;

public final class ConnectionParcel {
    public final String field2;
    public final String field3;
    public final String field4;
    public final String field5;
    public final String field6;
    public final String field7;
    public final String field8;
    public final Intent intent;

    public ConnectionParcel(String field2, String field3, String field4, String field5, String field6, String field7, String field8, Intent intent) {
        this.field2 = field2;
        this.field3 = field3;
        this.field4 = field4;
        this.field5 = field5;
        this.field6 = field6;
        this.field7 = field7;
        this.field8 = field8;
        this.intent = intent;
    }
}
