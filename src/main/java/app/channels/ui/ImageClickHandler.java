/*
 * Handles a tap on a channel's image by opening the owner chat for the tapped channel id through
 * the view model's `channelRepository`. It is tagged with the navigation source for the chat
 * listing. It is a bound Kotlin function reference to `onImageClick`, with the call written
 * inline.
 */
package app.channels.ui;

import com.welvolin.chat.channels.ChannelsViewModel;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import navigation.NavSource;

public final class ImageClickHandler extends FunctionReferenceImpl implements Function1 {
    public ImageClickHandler(ChannelsViewModel channelsViewModel) {
        super(1, channelsViewModel, ChannelsViewModel.class, "onImageClick", "onImageClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String channelId = (String) obj;
        Intrinsics.checkNotNullParameter(channelId, "p0");
        // The receiver is the view model bound in the constructor, and the check throws if it was
        // null.
        ChannelsViewModel channelsViewModel = (ChannelsViewModel) this.receiver;
        Objects.requireNonNull(channelsViewModel);
        channelsViewModel.channelRepository.openOwnerChat(channelId, NavSource.NAV_OWNER_DETAIL_FROM_CHAT_LISTING);
        return Unit.INSTANCE;
    }
}
