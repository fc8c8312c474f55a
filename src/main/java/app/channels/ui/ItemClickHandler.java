/*
 * Handles a tap on a channel row, as a bound Kotlin reference to the view model's `onItemClick`.
 * The support channel id takes a special path. With the `isAdaEnabled` flag set, it opens a chat
 * using the signed-in user's id and display name. Otherwise it opens the message list. Either way
 * it then reports the flag to `channelStore`. Any other id opens that channel's messages directly.
 */
package app.channels.ui;

import app.chat2.ChatNavigator;

import com.welvolin.chat.channels.ChannelsViewModel;
import com.welvolin.usermanager.User;

import formatting.TimeFormatter;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ItemClickHandler extends FunctionReferenceImpl implements Function1 {
    public ItemClickHandler(ChannelsViewModel channelsViewModel) {
        super(1, channelsViewModel, ChannelsViewModel.class, "onItemClick", "onItemClick(Ljava/lang/String;)V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        String channelId = (String) obj;
        Intrinsics.checkNotNullParameter(channelId, "p0");
        ChannelsViewModel channelsViewModel = (ChannelsViewModel) this.receiver;
        Objects.requireNonNull(channelsViewModel);
        // The support row is matched only by this exact id string, and every other id takes the
        // plain openMessage path.
        if (Intrinsics.areEqual(channelId, "ID_WELVOLIN_SUPPORT")) {
            if (channelsViewModel.isAdaEnabled) {
                ChatNavigator chatNavigator = channelsViewModel.channelRepository;
                User user = channelsViewModel.settingsStore.user;
                String str = "";
                // With no signed-in user, both the id and the name become empty strings rather
                // than null, so openChat still receives values.
                String id = user!=null ? user.getId() : null;
                if (id == null) {
                    id = "";
                }
                User user2 = channelsViewModel.settingsStore.user;
                if (user2 != null) {
                    String displayName = TimeFormatter.getDisplayName(user2);
                    if (displayName != null) {
                        str = displayName;
                    }
                }
                // `prepareBuild` runs before the chat opens, and the chat is opened with the fixed
                // "PRODUCTION" environment string.
                channelsViewModel.buildConfig.prepareBuild();
                chatNavigator.openChat(id, str, "PRODUCTION");
            } else {
                channelsViewModel.channelRepository.openMessageList();
            }
            // The support chat tracker records the open, with the current flag, after either
            // support path.
            channelsViewModel.channelStore.onToggle(channelsViewModel.isAdaEnabled);
        } else {
            channelsViewModel.channelRepository.openMessage(channelId);
        }
        return Unit.INSTANCE;
    }
}
