package com.welvolin.profile;

import com.welvolin.usermanager.User;

import j3.a0_2;

import a0.a_2;

public final class AboutMeMapper implements a_2 {
    public final ProfileViewModel viewModel;

    public AboutMeMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        User user = (User) obj;
        a0_2.e(viewModel, "this$0");
        // A null user and a user without text both fall back to the remote empty-state text.
        String aboutMe = (user == null ? null : user.getAboutMe());
        if (aboutMe == null) {
            aboutMe = viewModel.editProfileRemote.getAbout_me_empty_text();
        }
        return aboutMe;
    }
}
