package accountdeletion;

import android.app.Activity;
import android.content.DialogInterface;

import app.driver.SessionStore;

import com.lanletor.hyrecarandroid.app.DriverApp;
import com.welvolin.profile.setttings.DelMyAccountFragment;

import kotlin.jvm.functions.Function0;

public final class DeleteDialogDismissFinishListener
  implements DialogInterface.OnDismissListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogDismissFinishListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  /**
   * Any dismissal, whether by button, back or outside touch, finishes the host activity. The
   * account is deleted, so the driver is signed out first as the profile's logout row does it
   * (user, token and stored preferences cleared, then the sign-out listeners): the next start
   * opens the sign-in screen.
   */
  @Override public final void onDismiss(DialogInterface dialogInterface) {
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    Activity activity = delMyAccountFragment.requireActivity();
    SessionStore userSession = ((DriverApp) activity.getApplication()).getSessionStore();
    userSession.setUser(null);
    userSession.setAccessToken(null);
    userSession.getPreferences().edit().clear().apply();
    for (Object listener : userSession.listeners) {
      ((Function0) listener).invoke();
    }
    activity.finish();
  }
}
