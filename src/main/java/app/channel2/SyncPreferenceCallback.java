/*
 * Handles channel sync results for one list order. Each non-empty result has its channels recorded
 * on the ChannelSyncManager, and its token is saved in shared preferences under the order's
 * synced-token key.
 */
package app.channel2;

import android.content.SharedPreferences;

import app.channel.query.ChannelListOrder;
import app.sync.BaseChangeLogsSync;
import app.sync.ChannelSync;
import app.sync.ChannelSyncResult;
import chat.response.PreferenceStore;
import kotlin.jvm.internal.Intrinsics;

public final class SyncPreferenceCallback implements BaseChangeLogsSync.ChangeLogsListener<ChannelSyncResult> {
    public final ChannelSyncManager channelSyncManager;
    public final ChannelListOrder order;
    public final ChannelSync channelSync;

    public SyncPreferenceCallback(ChannelSyncManager channelSyncManager, ChannelListOrder channelListOrder, ChannelSync channelSync) {
        this.channelSyncManager = channelSyncManager;
        this.order = channelListOrder;
        this.channelSync = channelSync;
    }

    @Override
    public final void onResult(ChannelSyncResult channelSyncResult) {
        ChannelSyncManager this$0 = this.channelSyncManager;
        ChannelListOrder order = this.order;
        ChannelSync channelSync = this.channelSync;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(channelSync, "$channelSync");
        // An empty result records nothing and leaves the stored token as it was.
        if (!channelSyncResult.list.isEmpty()) {
            // Passes null as the deleted urls, so only the listed channels are recorded.
            this$0.updateSyncedChannels(order, channelSyncResult.list, null);
            String token = channelSyncResult.token;
            String key = ChannelSyncTokenKeys.getSyncedTokenKey(order);
            // A null token throws here, after the channels have already been recorded.
            Intrinsics.checkNotNullParameter(token, "value");
            SharedPreferences sharedPreferences = PreferenceStore.preferences;
            // While PreferenceStore.preferences is unset, the token is dropped without any error.
            if (!(sharedPreferences == null)) {
                if (sharedPreferences != null) {
                    // apply commits to memory at once and writes to disk in the background, so
                    // onResult does not wait for the write.
                    sharedPreferences.edit().putString(key, token).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }
        }
    }
}
