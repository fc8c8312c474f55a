/*
 * Declares the three screen transitions of the phone verification flow.
 */
package app.ui.flow;

public interface PhoneVerifNavigator {
    void openThankYouScreen();

    void openOtpScreen();

    void openEditScreen();
}
