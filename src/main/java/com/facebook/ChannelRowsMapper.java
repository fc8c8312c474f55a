/*
 * Turns a list of group channels into inbox rows for the repository held in target. For each
 * channel, apply picks the first member whose id differs from the signed-in driver's, takes the
 * channel's last message, and builds one HcChannel from them. A missing member or message becomes
 * empty strings. Rows keep the input order, one per channel.
 */
package com.facebook;

import com.lanletor.coremodule.core.NetworkImageUrl;
import com.welvolin.chat.channels.data.HcChannel;
import com.welvolin.usermanager.User;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import app.channel.GroupChannel;
import app.chat.SendbirdChannelRepository;
import app.message.model.BaseMessage;
import channel.member.CurrentUser;
import io.reactivex.functions.Function;

/**
 * R8-merged function; kind 2 (the only role the tree builds) turns the cached group channels into
 * the inbox's rows: the other member's name and photo, the last message and its time, the unread
 * count.
 */
public final class ChannelRowsMapper implements Function {
    public final Object target;
    public final int kind;

    public ChannelRowsMapper(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object apply(Object value) {
        SendbirdChannelRepository repository = (SendbirdChannelRepository) target;
        // With no signed-in user driverId is null, so Objects.equals makes the first member with a
        // non-null id count as the other member.
        User user = repository.lifecycle.user;
        String driverId = user == null ? null : user.getDriverId();
        List<HcChannel> rows = new ArrayList<>();
        for (Object item : (List<?>) value) {
            GroupChannel channel = (GroupChannel) item;
            CurrentUser other = null;
            for (CurrentUser member : channel.getMembers()) {
                if (!Objects.equals(member.getUserId(), driverId)) {
                    other = member;
                    break;
                }
            }
            BaseMessage last = channel.getLastMessage();
            // The row's time is the last message's creation time, or the channel's own creation
            // time when it has no message yet; both are epoch milliseconds for Date.
            Date date = new Date(last != null ? last.createdAt : channel.getCreatedAt());
            // A channel with no member besides the driver (or no members at all) gets an empty
            // photo URL, name and user id, but still gets a row.
            rows.add(new HcChannel(channel.getUrl(), new NetworkImageUrl(other == null ? "" : other.getProfileUrl()), date,
                    other == null ? "" : other.getNickname(), last == null ? "" : last.getMessage(),
                    channel.getUnreadMessageCount(), other == null ? "" : other.getUserId()));
        }
        return rows;
    }
}
