/*
 * A static lookup that turns a DriverVerificationStatus ordinal into a case number from 1 to 5 for
 * a switch over that status. The table is built once, when the class is initialized.
 */
package verification.status;

import app.driver.DriverVerificationStatus;

/**
 * Maps each verification status ordinal to its switch case index.
 */
public final class StatusSwitchMap {
    public static final int[] $SwitchMap$app$driver$VerificationStatus;

    static {
        // The array is sized to all enum values. Any constant not assigned below keeps the default
        // value 0. For example, switchMap[VERIFIED.ordinal()] holds 1.
        int[] switchMap = new int[DriverVerificationStatus.values().length];
        switchMap[DriverVerificationStatus.VERIFIED.ordinal()] = 1;
        switchMap[DriverVerificationStatus.NOTAPPLIED.ordinal()] = 2;
        switchMap[DriverVerificationStatus.APPLIED.ordinal()] = 3;
        switchMap[DriverVerificationStatus.REJECTED.ordinal()] = 4;
        switchMap[DriverVerificationStatus.UNRESPONSIVE.ordinal()] = 5;
        $SwitchMap$app$driver$VerificationStatus = switchMap;
    }
}
