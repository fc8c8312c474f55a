package com.welvolin.chat.channels;

import java.util.List;

import lambdas.LambdaBase;
import functions.BroadcastFunction;

import lang.Unit;

/**
 * Posts a channel list to channelsLiveData.
 */
public final class ChannelListUpdater extends LambdaBase implements BroadcastFunction {
    public final ChannelsViewModel viewModel;

    @Override
    public final Object invoke(Object channelList) {
        List list = (List) channelList;
        // Uses k, not l, unlike the other LiveData writes in this package.
        this.viewModel.channelsLiveData.k(list);
        return Unit.INSTANCE;
    }

    public ChannelListUpdater(ChannelsViewModel channelsViewModel) {
        super(1);
        viewModel = channelsViewModel;
    }
}
