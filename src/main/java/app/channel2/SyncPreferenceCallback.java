package app.channel2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class SyncPreferenceCallback implements q60.a_2.a_3 {
    public final r60.r0_2 channelSyncManager;
    public final k60.b_2 order;
    public final q60.d_2 channelSync;

    public SyncPreferenceCallback(r60.r0_2 channelSyncManager, k60.b_2 channelListOrder, q60.d_2 channelSync) {
        this.channelSyncManager = channelSyncManager;
        this.order = channelListOrder;
        this.channelSync = channelSync;
    }

    @Override
    public final void b(Object obj) {
        r60.r0_2 this$0 = this.channelSyncManager;
        k60.b_2 order = this.order;
        q60.d_2 channelSync = this.channelSync;
        q60.e_2 channelSyncResult = (q60.e_2) obj;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter(order, "$order");
        Intrinsics.checkNotNullParameter(channelSync, "$channelSync");
        // An empty result changes nothing: neither the synced channels nor the stored token are
        // updated.
        if (!channelSyncResult.a.isEmpty()) {
            // Passes null as the third list, so only the channels in a are recorded.
            this$0.updateSyncedChannels(order, channelSyncResult.a, null);
            String token = channelSyncResult.b;
            // The token is stored under a per-order key, so each list order resumes from its own
            // position.
            String key = r60.u0_2.b(order);
            Intrinsics.checkNotNullParameter(token, "value");
            SharedPreferences sharedPreferences = c30.m_2.e;
            // Without preferences the token is not saved, but the synced channels above are still
            // updated. apply writes asynchronously.
            if (!(sharedPreferences == null)) {
                if (sharedPreferences != null) {
                    sharedPreferences.edit().putString(key, token).apply();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferences");
                    throw null;
                }
            }
        }
    }
}
