/*
 * Hands out the ChannelListParent that DaggerChannelListComponent's Builder takes.
 */
package com.welvolin.chat.channels.di;

public interface ChannelListParentHolder {
    ChannelListParent getChannelListParent();
}
