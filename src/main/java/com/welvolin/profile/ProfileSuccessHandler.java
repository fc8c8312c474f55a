package com.welvolin.profile;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Completion of the about-me update: the update is tracked and the edit screen is told it is done
 * (it goes back; the profile re-reads the user when it shows again).
 */
public final class ProfileSuccessHandler extends Lambda<Unit> implements Function0<Unit> {
    public final ProfileViewModel viewModel;

    public ProfileSuccessHandler(ProfileViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public Unit invoke() {
        ProfileViewModel viewModel = this.viewModel;
        viewModel.phoneVerification.trackAboutMeSubmitted();
        viewModel.aboutUpdateComplete.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
