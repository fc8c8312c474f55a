package profileui;

import android.content.Context;

import androidx.lifecycle.Observer;

import com.bumptech.glide.Glide;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.profile.ProfileViewModel;
import com.welvolin.profile.main.MainProfileFragment;
import com.welvolin.usermanager.User;
import com.welvolin.utils.android.ImagePreset;
import com.welvolin.utils.android.ImageUrlKt;

import kotlin.text.StringsKt;

/**
 * The profile tab's user: its photo goes into the header's image (the bundled profile drawable
 * until it loads); a user without a photo, or a detached fragment, leaves the image as it is.
 */
public final class ProfileObserver implements Observer<User> {
    public final MainProfileFragment fragment;
    public final ProfileViewModel viewModel;

    public ProfileObserver(MainProfileFragment fragment, ProfileViewModel viewModel) {
        this.fragment = fragment;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(User user) {
        Context context = fragment.getContext();
        String avatar = user != null ? user.getAvatar() : null;
        if (context == null || avatar == null || StringsKt.isBlank(avatar)) {
            return;
        }
        Glide.with(context)
                .load(ImageUrlKt.imageUrl(avatar, ImagePreset.DETAIL_OWNER_IMAGE,
                        viewModel.imageConfigRemote.getDefault_prefix()))
                .placeholder(R.drawable.img_profile)
                .into(fragment.binding.profileImage);
    }
}
