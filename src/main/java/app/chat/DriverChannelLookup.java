/*
 * As a Single source, finds a cached channel by URL and picks the first member whose user id
 * differs from the configured user's driver id. It then emits that member's nickname. It succeeds
 * only with a non-empty nickname. An uncached channel, no such member, or a null or empty nickname
 * all end in SendBirdNoMemberError.
 */
package app.chat;

import com.welvolin.chat.data.SendBirdNoMemberError;
import com.welvolin.usermanager.User;

import java.util.Objects;

import app.channel.GroupChannel;
import channel.member.CurrentUser;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

public final class DriverChannelLookup implements SingleOnSubscribe {
    public final ChatCollectionManager owner;
    public final String $channelUrl;

    public DriverChannelLookup(final ChatCollectionManager this$0, final String $channelUrl) {
        super();
        this.$channelUrl = $channelUrl;
        this.owner = this$0;
    }

    @Override
    public final void subscribe(final SingleEmitter emitter) {
        final String $channelUrl = this.$channelUrl;
        // Only channels already stored through setChannels are found, and no fetch happens here.
        final GroupChannel channel = this.owner.channelStore.getChannel($channelUrl);
        String driverChannelUrl;
        if (channel != null) {
            // First member whose id differs from the current driver's id
            CurrentUser otherMember = null;
            for (final CurrentUser member : channel.getMembers()) {
                // Read again for each member. When user is null the driver id is null, so the
                // first member with a non-null user id is picked.
                final User user = this.owner.config.user;
                Object driverId = null;
                if (user != null) {
                    driverId = user.getDriverId();
                }
                if (!Objects.equals(member.getUserId(), driverId)) {
                    otherMember = member;
                    break;
                }
            }
            if (otherMember != null) {
                driverChannelUrl = otherMember.getNickname();
                if (driverChannelUrl == null) {
                    driverChannelUrl = "";
                }
            }
            else {
                driverChannelUrl = "";
            }
        }
        else {
            driverChannelUrl = "";
        }
        // The empty string marks every failure path above. Example: members d1 (the driver) and u2
        // with nickname N emit N. If u2's nickname is null, the Single errors.
        if (driverChannelUrl.length() > 0) {
            emitter.onSuccess(driverChannelUrl);
        }
        else {
            emitter.onError(new SendBirdNoMemberError());
        }
    }
}
