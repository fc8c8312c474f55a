/*
 * Implements AccountDeletionNavigator by handing the held activity to the app-wide AppNavigator.
 * closeDeleteAccount opens the welcome screen and openDeleteAccount opens the scanner screen. The
 * interface's default openDetail calls openDeleteAccount, so it also lands on the scanner.
 */
package accountdeletion;

import androidx.fragment.app.FragmentActivity;

import com.lanletor.coremodule.core.AppNavigator;

public final class AccountDeletionNavigatorImpl
  implements AccountDeletionNavigator {
  public final FragmentActivity fragment;
  public final AppNavigator appNavigator;

  public AccountDeletionNavigatorImpl(FragmentActivity fragment, AppNavigator appNavigator) {
    this.fragment = fragment;
    this.appNavigator = appNavigator;
  }

  @Override public void closeDeleteAccount() {
    FragmentActivity fragment = this.fragment;
    this.appNavigator.openWelcome(fragment);
  }

  @Override public void openDeleteAccount() {
    FragmentActivity fragment = this.fragment;
    this.appNavigator.openScanner(fragment);
  }
}
