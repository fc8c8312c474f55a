/*
 * Success callback for the phone summary request. It copies the verified flag into the session
 * store first and sets phoneNotVerified to its negation. It then posts the session's user, so
 * every value mapped from the user LiveData recomputes.
 */
package com.welvolin.profile;

import androidx.lifecycle.MutableLiveData;

import verifmodel.UserPhoneSummary;
import app.driver.SessionStore;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhoneSummaryHandler extends Lambda implements Function1 {

  public final ProfileViewModel viewModel;

  @Override
  public final Object invoke(Object p1) {
    UserPhoneSummary summary = (UserPhoneSummary)p1;
    viewModel.userSession.setPhoneVerificationComplete(summary.getVerified());
    // setValue needs the main thread; refreshUserAndPhoneSummary delivers the summary there
    // through observeOn.
    viewModel.phoneNotVerified.setValue(!summary.getVerified());
    MutableLiveData userLiveData = viewModel.user;
    SessionStore session = viewModel.userSession;
    userLiveData.postValue(session.user);
    return Unit.INSTANCE;
  }

  public PhoneSummaryHandler(ProfileViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
