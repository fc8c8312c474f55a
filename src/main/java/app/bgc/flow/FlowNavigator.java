/*
 * Navigation contract for a multi-step flow: it shows each step screen, leaves to home, opens
 * fragments elsewhere, and closes the flow with or without a result.
 */
package app.bgc.flow;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface FlowNavigator {
    void showSsn();
    void showAddressConfirmation();
    void showCheckout();
    void showNoCheckoutSuccess();
    void showSuccess();
    void exitToHome();
    void presentFragment(Fragment fragment);
    void pushFragment(Fragment fragment);
    void close();
    /** Ends the flow, handing its opener [result] with [resultCode]. */
    void finishFlowWithResult(Bundle result, int resultCode);
}
