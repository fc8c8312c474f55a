package com.welvolin.profile;

import androidx.lifecycle.e0_2;

import phone.PhoneSummary;
import app.driver.SessionStore;

/**
 * Stores the verification result in the session first, then re-emits the session user so the
 * mapped fields read the updated flag.
 */
public final class PhoneSummaryHandler extends be0.l_2 implements ae0.l_2 {

  public final ProfileViewModel viewModel;

  @Override
  public final Object invoke(Object p1) {
    PhoneSummary summary = (PhoneSummary)p1;
    viewModel.userSession.setPhoneVerificationComplete(summary.isVerified());
    // Kept as the inverse of isVerified, matching how the constructor seeds this field.
    viewModel.phoneNotVerified.l(!summary.isVerified());
    e0_2 userLiveData = viewModel.user;
    SessionStore session = viewModel.userSession;
    userLiveData.l(session.user);
    return nd0.n_2.a;
  }

  public PhoneSummaryHandler(ProfileViewModel viewModel) {
    super(1);
    this.viewModel = viewModel;
  }
}
