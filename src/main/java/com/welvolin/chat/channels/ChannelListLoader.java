/*
 * One-argument callback that takes a loaded channel list and pushes it into the view model's
 * channelsSubject.
 */
package com.welvolin.chat.channels;

import java.util.List;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public final class ChannelListLoader extends Lambda implements Function1 {
    public final ChannelsViewModel viewModel;

    @Override
    public final Object invoke(Object result) {
        List channelList = (List) result;
        // channelsSubject is a BehaviorSubject, so this list is replayed to later subscribers
        // until the next push.
        this.viewModel.channelsSubject.onNext(channelList);
        return Unit.INSTANCE;
    }

    public ChannelListLoader(ChannelsViewModel channelsViewModel) {
        super(1);
        viewModel = channelsViewModel;
    }
}
