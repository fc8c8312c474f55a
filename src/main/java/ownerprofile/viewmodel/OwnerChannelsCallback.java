/*
 * Turns the result of the chat user query for the owner into chat availability and presence on the
 * view model. An error or an empty result marks chat unavailable; otherwise the first entry sets
 * availability, a presence text and the raw connection status.
 */
package ownerprofile.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.sendbird.android.exception.SendbirdException;

import adapters.BindingAdapters;

import java.util.List;

import callback.QueryCallback;
import channel.member.CurrentUser;

public final class OwnerChannelsCallback implements QueryCallback {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final void onResult(List channels, SendbirdException sendbirdException) {
        OwnerProfileViewModel viewModel = this.viewModel;
        if (sendbirdException != null) {
            viewModel.isChannelAvailable.postValue(Boolean.FALSE);
        } else if (channels == null || channels.isEmpty()) {
            viewModel.isChannelAvailable.postValue(Boolean.FALSE);
        } else if (channels != null) {
            // Only the first entry is read, because the query filters on the owner's id alone.
            CurrentUser ownerMember = (CurrentUser) channels.get(0);
            // A null first entry leaves all three presence values unchanged.
            if (ownerMember != null) {
                viewModel.isChannelAvailable.postValue(Boolean.TRUE);
                // An online owner shows the remote-configured online text; any other status
                // formats the last-seen time using the churn days and churned text from remote
                // config.
                viewModel.onlineStatusText.postValue(ownerMember.connectionStatus == CurrentUser.ConnectionStatus.ONLINE ? viewModel.ownerProfile.getOwner_online_now_text()
                        : BindingAdapters.formatLastSeen(ownerMember.lastSeenAt, viewModel.ownerProfile.getOwner_churn_days(), viewModel.ownerProfile.getOwner_churned_text(), ""));
                MutableLiveData<CurrentUser.ConnectionStatus> onlineStatus = viewModel.onlineStatus;
                CurrentUser firstMember = (CurrentUser) channels.get(0);
                // Unlike the postValue calls above, setValue is a LiveData call that has to run on
                // the main thread.
                onlineStatus.setValue(firstMember == null ? null : firstMember.connectionStatus);
            }
        }
    }

    public OwnerChannelsCallback(OwnerProfileViewModel ownerProfileViewModel) {
        this.viewModel = ownerProfileViewModel;
    }
}
