/*
 * Receives the owner lookup result and fills the owner online fields. An error or an empty result
 * sets hasOwnerOnline to false. A non-null first user sets it to true and posts a status text and
 * that user's connection state.
 */
package cardetail;

import androidx.lifecycle.MutableLiveData;

import adapters.BindingAdapters;

import channel.member.CurrentUser;

import com.sendbird.android.exception.SendbirdException;

import callback.QueryCallback;

import java.util.List;

public final class OwnerChannelCallback implements QueryCallback {
    public final CarDetailViewModel viewModel;

    public OwnerChannelCallback(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // callback.QueryCallback
    public final void onResult(List list, SendbirdException sendbirdException) {
        CarDetailViewModel this$0 = this.viewModel;
        if (sendbirdException != null) {
            this$0.hasOwnerOnline.postValue(Boolean.FALSE);
        } else if (list == null || list.isEmpty()) {
            this$0.hasOwnerOnline.postValue(Boolean.FALSE);
        } else if (list != null) {
            CurrentUser currentUser = (CurrentUser) list.get(0);
            // A null first entry posts nothing, so all three fields keep their earlier values.
            if (currentUser != null) {
                this$0.hasOwnerOnline.postValue(Boolean.TRUE);
                // An online user shows the remote online-now text. Otherwise the last-seen time is
                // formatted using the remote churn days, churned text and prefix.
                this$0.ownerOnlineStatus.postValue(currentUser.connectionStatus == CurrentUser.ConnectionStatus.ONLINE ? this$0.offerDetails.getOwner_online_now_text() : BindingAdapters.formatLastSeen(currentUser.lastSeenAt, this$0.offerDetails.getOwner_churn_days(), this$0.offerDetails.getOwner_churned_text(), this$0.offerDetails.getOwner_online_prefix()));
                MutableLiveData<CurrentUser.ConnectionStatus> stateData = this$0.ownerOnlineState;
                CurrentUser currentUser2 = (CurrentUser) list.get(0);
                stateData.postValue(currentUser2 == null ? null : currentUser2.connectionStatus);
            }
        }
    }
}
