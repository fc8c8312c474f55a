package accountdeletion;

import androidx.fragment.app.p_2;

import com.lanletor.coremodule.core.AppNavigator;

/**
 * Routes account deletion navigation through the shared AppNavigator, using the fragment it was
 * built with.
 */
public final class AccountDeletionNavigatorImpl
  implements AccountDeletionNavigator {
  public final p_2 fragment;
  public final AppNavigator appNavigator;

  public AccountDeletionNavigatorImpl(p_2 fragment, AppNavigator appNavigator) {
    this.fragment = fragment;
    this.appNavigator = appNavigator;
  }

  /**
   * Closing the flow opens the welcome screen, not the previous screen.
   */
  @Override public void closeDeleteAccount() {
    p_2 fragment = this.fragment;
    this.appNavigator.openWelcome(fragment);
  }

  /**
   * Opening the flow goes to the scanner screen.
   */
  @Override public void openDeleteAccount() {
    p_2 fragment = this.fragment;
    this.appNavigator.openScanner(fragment);
  }
}
