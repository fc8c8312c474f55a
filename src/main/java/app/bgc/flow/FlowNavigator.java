package app.bgc.flow;

import androidx.fragment.app.Fragment;

/**
 * Screen navigation for the background check flow, kept apart from the fragments themselves.
 */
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
}
