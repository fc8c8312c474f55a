package app.chat;

import com.sendbird.android.exception.SendbirdException;

/**
 * Completes the emitter with the created channel's URL, or fails it with the SDK error.
 */
public final class ChannelCreateHandler implements m60.l_2 {
    public final ec0.v_2 emitter;
    public final ChatCollectionManager owner;

    public ChannelCreateHandler(final ec0.v_2 $emitter, final ChatCollectionManager this$0) {
        super();
        this.emitter = $emitter;
        this.owner = this$0;
    }

    @Override
    public final void a(final j60.l_2 groupChannel, final SendbirdException ex) {
        if (ex != null) {
            ((sc0.a_2.a_3) this.emitter).a(ex);
        }
        else {
            // The channel is cached before the URL is emitted, so a subscriber can look it up by
            // URL straight away.
            this.owner.channelStore.setChannels(androidx.camera.core.f0_2.B(groupChannel));
            // With no error but a null channel, the emitter is neither completed nor failed.
            if (groupChannel != null) {
                final ec0.v_2 emitter = this.emitter;
                final String channelUrl = groupChannel.d;
                ((sc0.a_2.a_3) emitter).b(channelUrl);
            }
        }
    }
}
