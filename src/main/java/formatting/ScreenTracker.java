package formatting;

import android.content.Context;

import app.ixlatec.SuggestedIxlaTec;
import kotlin.text.StringsKt;

/** Text helpers of the pay-distribution lists. */
public final class ScreenTracker {
    private ScreenTracker() {
    }

    /**
     * The second line of a bank row: the account number masked to its last four digits, one dot
     * for each hidden digit (as the allocation's action sheet shows it), e.g. "12345678" gives
     * "••••5678". A number of four digits or fewer is shown as it is.
     */
    public static String formatAccountDetails(SuggestedIxlaTec allocation, Context context) {
        String number = allocation.getBankAccount().getAccountNumber();
        if (number == null || number.length() <= 4) {
            return number == null ? "" : number;
        }
        return StringsKt.repeat("\u2022", number.length() - 4) + number.substring(number.length() - 4);
    }
}
