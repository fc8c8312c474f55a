/*
 * Comparator that sorts HcChannel items by getDate in descending order.
 */
package com.welvolin.chat.channels;

import com.welvolin.chat.channels.data.HcChannel;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

public final class ChannelDateComparator<T> implements Comparator {
    // Newest channels first.
    @Override
    public final int compare(Object obj, Object obj2) {
        // Swapping the arguments reverses the order. compareValues counts a null date as smallest,
        // so such channels sort last.
        return ComparisonsKt.compareValues(((HcChannel) obj2).getDate(), ((HcChannel) obj).getDate());
    }
}
