/*
 * Rx Action that removes one channel id from the view model's channels list when run.
 */
package com.welvolin.chat.channels;

import io.reactivex.functions.Action;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelRemoveTask implements Action {
    public final String channelId;
    public final ChannelsViewModel viewModel;

    @Override
    public final void run() {
        ChannelsViewModel viewModel = this.viewModel;
        String channelId = this.channelId;
        // Both checks throw if the view model or the id is null, before the list is touched.
        Intrinsics.checkNotNullParameter(viewModel, "this$0");
        Intrinsics.checkNotNullParameter(channelId, "$channelId");
        // remove(Object) drops only the first element equal to channelId. If none matches, the
        // list is unchanged.
        viewModel.channels.remove(channelId);
    }

    public ChannelRemoveTask(ChannelsViewModel viewModel, String channelId) {
        this.viewModel = viewModel;
        this.channelId = channelId;
    }
}
