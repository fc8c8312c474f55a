/*
 * Maps a User to the about-me text for the profile, falling back to the remote empty-state text
 * from editProfileRemote.
 */
package com.welvolin.profile;

import com.welvolin.usermanager.User;

import kotlin.jvm.internal.Intrinsics;

import androidx.arch.core.util.Function;

public final class AboutMeMapper implements Function {
    public final ProfileViewModel viewModel;

    public AboutMeMapper(ProfileViewModel profileViewModel) {
        this.viewModel = profileViewModel;
    }

    @Override
    public final Object apply(Object obj) {
        ProfileViewModel viewModel = this.viewModel;
        User user = (User) obj;
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        // A null user and a null about-me value both lead to the fallback, while an empty string
        // is kept as it is.
        String aboutMe = (user == null ? null : user.getAboutMe());
        if (aboutMe == null) {
            aboutMe = viewModel.editProfileRemote.getAbout_me_empty_text();
        }
        return aboutMe;
    }
}
