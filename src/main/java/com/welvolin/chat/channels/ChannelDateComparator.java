package com.welvolin.chat.channels;

import com.welvolin.chat.channels.data.HcChannel;

import app.concurrent.ComponentDefaults;

import java.util.Comparator;

/**
 * Orders channels by date in descending order, with the newest first.
 */
public final class ChannelDateComparator<T> implements Comparator {
    // Newest channels first.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Arguments are swapped on purpose to reverse the order.
        return ComponentDefaults.compareValues(((HcChannel) obj2).getDate(), ((HcChannel) obj).getDate());
    }
}
