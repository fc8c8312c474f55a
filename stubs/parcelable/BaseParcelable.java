/* Stand-in for the base of the mobile-ads SDK's safe-parcelable classes. */
package parcelable;

import android.os.Parcelable;

public abstract class BaseParcelable implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
