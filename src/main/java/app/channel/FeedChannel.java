/*
 * Represents a feed channel as a BaseChannel shell around a GroupChannel built from the same JSON.
 * Reads and writes of URL, name and creation time, and JSON updates, all go to that inner channel,
 * so it holds the live state. Serialization writes the group's fields and then marks the result as
 * a feed. ChannelCache relies on the groupChannel field to run group logic on feeds.
 */
package app.channel;

import com.sendbird.android.internal.message.MessageManager;
import app.context2.SyncContext;
import com.google.gson.JsonObject;
import app.channel2.ChannelManager;
import kotlin.jvm.internal.Intrinsics;

public final class FeedChannel extends BaseChannel {
    public final GroupChannel groupChannel;

    public FeedChannel(SyncContext syncContext, ChannelManager channelManager, MessageManager messageManager, JsonObject jsonObject) {
        // Java requires the super call first, so these null checks run only after the base
        // constructor has already received the same arguments.
        super(syncContext, messageManager, channelManager, jsonObject);
        Intrinsics.checkNotNull(syncContext, "context");
        Intrinsics.checkNotNull(channelManager, "channelManager");
        Intrinsics.checkNotNull(messageManager, "messageManager");
        Intrinsics.checkNotNull(jsonObject, "obj");
        // The inner GroupChannel parses the same JsonObject, separately from the base class.
        this.groupChannel = new GroupChannel(syncContext, channelManager, messageManager, jsonObject);
    }

    @Override
    public final String describe() {
        return "FeedChannel(groupChannel=" + this.groupChannel.describe() + ' ' + super.describe();
    }

    @Override
    public final long getCreatedAt() {
        return this.groupChannel.getCreatedAt();
    }

    @Override
    public final String getName() {
        return this.groupChannel.getName();
    }

    @Override
    public final String getUrl() {
        return this.groupChannel.getUrl();
    }

    @Override
    public final void setCreatedAt(long createdAt) {
        this.groupChannel.setCreatedAt(createdAt);
    }

    @Override
    public final void setName(String name) {
        BaseChannel channel = this.groupChannel;
        channel.setName(name);
    }

    @Override
    public final void setUrl(String url) {
        BaseChannel channel = this.groupChannel;
        channel.setUrl(url);
    }

    @Override
    public final synchronized JsonObject toJson(JsonObject jsonObject) {
        Intrinsics.checkNotNull(jsonObject, "obj");
        this.groupChannel.toJson(jsonObject);
        // Written after the group's fields, so it replaces any channel_type that the group
        // serialization added and leaves "feed".
        jsonObject.addProperty("channel_type", ChannelType.FEED.getValue());
        return jsonObject;
    }

    @Override
    public final String toString() {
        return "FeedChannel(groupChannel=" + this.groupChannel + ") " + super.toString();
    }

    @Override
    public final void updateFromJson(JsonObject jsonObject) {
        Intrinsics.checkNotNull(jsonObject, "obj");
        // Only the inner channel is refreshed; the base-class updateFromJson is not called here.
        this.groupChannel.updateFromJson(jsonObject);
    }
}
