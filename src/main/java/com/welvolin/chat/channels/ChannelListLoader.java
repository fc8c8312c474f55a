package com.welvolin.chat.channels;

import java.util.List;

import lambdas.LambdaBase;
import functions.BroadcastFunction;

import lang.Unit;

/**
 * Pushes loaded channels into channelsSubject for downstream filtering.
 */
public final class ChannelListLoader extends LambdaBase implements BroadcastFunction {
    public final ChannelsViewModel viewModel;

    @Override
    public final Object invoke(Object result) {
        List channelList = (List) result;
        this.viewModel.channelsSubject.emit(channelList);
        return Unit.INSTANCE;
    }

    public ChannelListLoader(ChannelsViewModel channelsViewModel) {
        super(1);
        viewModel = channelsViewModel;
    }
}
