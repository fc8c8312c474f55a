package ownerprofile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.sendbird.android.exception.SendbirdException;

import adapters.BindingAdapters;

import java.util.List;

import m60.z_2;

/**
 * Derives chat availability and the owner's presence from the first channel member returned.
 */
public final class OwnerChannelsCallback implements z_2 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final void a(List channels, SendbirdException sendbirdException) {
        OwnerProfileViewModel viewModel = this.viewModel;
        // An error and an empty or null list both mark the channel unavailable; onlineStatusText
        // and onlineStatus keep their old values.
        if (sendbirdException != null) {
            viewModel.isChannelAvailable.postValue(Boolean.FALSE);
        } else if (channels == null || channels.isEmpty()) {
            viewModel.isChannelAvailable.postValue(Boolean.FALSE);
        } else if (channels != null) {
            // Only the first element is used; a null first element leaves every field unchanged.
            c90.j_2 ownerMember = (c90.j_2) channels.get(0);
            if (ownerMember != null) {
                viewModel.isChannelAvailable.postValue(Boolean.TRUE);
                // Online members get the configured "online now" text; anyone else gets a
                // last-seen string that uses the churn-days threshold and churned text.
                viewModel.onlineStatusText.postValue(ownerMember.h == c90.j_2.b_2.ONLINE ? viewModel.ownerProfile.getOwner_online_now_text()
                        : BindingAdapters.formatLastSeen(ownerMember.i, viewModel.ownerProfile.getOwner_churn_days(), viewModel.ownerProfile.getOwner_churned_text(), ""));
                MutableLiveData<c90.j_2.b_2> onlineStatus = viewModel.onlineStatus;
                c90.j_2 firstMember = (c90.j_2) channels.get(0);
                onlineStatus.setValue(firstMember == null ? null : firstMember.h);
            }
        }
    }

    public OwnerChannelsCallback(OwnerProfileViewModel ownerProfileViewModel) {
        this.viewModel = ownerProfileViewModel;
    }
}
