package app.callbacks;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import app.channel2.ChannelRepository;
import app.deeplink.api.ImpactTracker;
import app.sync.BaseChangeLogsSync;
import app.util.LoopBound;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

/**
 * Picks the action by kind: 2 emits the device's advertising id for the tracker (an empty string
 * when the lookup fails), 8 hands a channel change-log result to the repository listener as a
 * success.
 */
public final class AdvertisingIdEmitter implements SingleOnSubscribe, BaseChangeLogsSync.ChangeLogsListener {
    public final int kind;
    public final Object target;

    public AdvertisingIdEmitter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void subscribe(SingleEmitter emitter) {
        ImpactTracker tracker = (ImpactTracker) this.target;
        try {
            emitter.onSuccess(AdvertisingIdClient.getAdvertisingIdInfo(tracker.context.getApplicationContext()).getId());
        } catch (Exception e) {
            emitter.onSuccess("");
        }
    }

    @Override
    public final void onResult(Object result) {
        ChannelRepository.ChannelRepositoryListener listener = (ChannelRepository.ChannelRepositoryListener) this.target;
        if (listener != null) {
            listener.onChannelResult(new LoopBound.Success(result));
        }
    }
}
