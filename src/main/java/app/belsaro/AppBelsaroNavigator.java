/*
 * Implements BelsaroNavigator by delegating to AppNavigator with the activity given at
 * construction. Launching the flow opens the account summary, and closing it opens the scanner.
 */
package app.belsaro;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

/**
 * Routes Belsaro navigation through the app navigator within the given activity.
 */
public final class AppBelsaroNavigator implements BelsaroNavigator {
    public final AppNavigator navigator;
    public final FragmentActivity activity;

    @Override
    public void launchBelsaro() {
        this.navigator.openAccountSummary(activity);
    }

    @Override
    public void closeBelsaro() {
        this.navigator.openScanner(activity);
    }

    public AppBelsaroNavigator(AppNavigator navigator, FragmentActivity activity) {
        this.navigator = navigator;
        this.activity = activity;
    }
}
