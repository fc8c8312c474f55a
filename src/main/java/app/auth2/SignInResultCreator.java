package app.auth2;

import android.accounts.Account;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

public final class SignInResultCreator implements Parcelable.Creator {
    @Override
    public SignInResult createFromParcel(Parcel parcel) {
        int end = SafeParcelReader.v(parcel);
        int i = 0;
        Account account = null;
        int secondInt = 0;
        GoogleSignInAccount googleSignInAccount = null;
        // Reads tagged fields until the end position. Fields may arrive in any order; ones never
        // seen keep their defaults of 0 or null.
        while (parcel.dataPosition() < end) {
            int j = parcel.readInt();
            // Only the low 16 bits of the header select the field.
            switch (65535 & j) {
                case 1:
                    i = SafeParcelReader.r(parcel, j);
                    break;
                case 2:
                    account = SafeParcelReader.createParcelable(parcel, j, Account.CREATOR);
                    break;
                case 3:
                    secondInt = SafeParcelReader.r(parcel, j);
                    break;
                case 4:
                    googleSignInAccount = SafeParcelReader.createParcelable(parcel, j, GoogleSignInAccount.CREATOR);
                    break;
                // Any id other than 1 to 4 lands here and is not stored.
                default:
                    SafeParcelReader.u(parcel, j);
                    break;
            }
        }
        SafeParcelReader.k(parcel, end);
        return new SignInResult(i, account, secondInt, googleSignInAccount);
    }

    @Override
    public SignInResult[] newArray(int i) {
        return new SignInResult[i];
    }
}
