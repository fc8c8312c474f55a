/*
 * One-argument callback that publishes a channel list to the view model's channelsLiveData and
 * returns Unit.
 */
package com.welvolin.chat.channels;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ChannelListUpdater extends Lambda implements Function1 {
    public final ChannelsViewModel viewModel;

    @Override
    public final Object invoke(Object channelList) {
        List list = (List) channelList;
        // postValue can be called off the main thread. If several posts land before dispatch,
        // observers see only the last list.
        this.viewModel.channelsLiveData.postValue(list);
        return Unit.INSTANCE;
    }

    public ChannelListUpdater(ChannelsViewModel channelsViewModel) {
        super(1);
        viewModel = channelsViewModel;
    }
}
