/*
 * Rebuilds a SignInResult from a safe-parcel encoded Parcel. The header gives the offset where the
 * object ends. The loop then reads tagged fields up to that offset and dispatches on each field's
 * id. Unknown ids are skipped, so parcels carrying extra fields still decode. Any field absent
 * from the parcel keeps its default of 0 or null.
 */
package app.auth2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.validateObjectHeader(parcel);
        int i = 0;
        Account account = null;
        int secondInt = 0;
        GoogleSignInAccount googleSignInAccount = null;
        while (parcel.dataPosition() < end) {
            int j = parcel.readInt();
            // The low 16 bits of the field header are the field id; the whole header is still
            // passed to the reader helpers so they can find the field's extent.
            switch (65535 & j) {
                case 1:
                    i = SafeParcelReader.readInt(parcel, j);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, j, Account.CREATOR);
                    break;
                case 3:
                    secondInt = SafeParcelReader.readInt(parcel, j);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, j, GoogleSignInAccount.CREATOR);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, j);
                    break;
            }
        }
        // Throws if the read position does not land exactly on the end offset from the header,
        // which catches malformed field lengths.
        SafeParcelReader.ensureAtEnd(parcel, end);
        // Field ids 1 to 4 map, in order, to the four constructor arguments.
        return new SignInResult(i, account, secondInt, googleSignInAccount);
    }

    @Override
    public SignInResult[] newArray(int i) {
        return new SignInResult[i];
    }
}
