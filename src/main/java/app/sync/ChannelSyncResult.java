/*
 * Holds one page of group channels with its continuation token and a flag for a next page,
 * compared by value. equals and hashCode read the same three fields, so results that are equal
 * also hash alike.
 */
package app.sync;

import androidx.camera.core.StringBuilderFactory;

import app.channel.GroupChannel;

import app.adapters.CacheKeyUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelSyncResult {
    public final List<GroupChannel> list;
    public final String token;
    public final boolean hasNext;

    public ChannelSyncResult(List<GroupChannel> list, String token, boolean hasNext) {
        this.list = list;
        this.token = token;
        this.hasNext = hasNext;
    }

    public int hashCode() {
        int h4 = this.list.hashCode() * 31;
        // The token's hash is folded into the list hash by CacheKeyUtils with the usual factor 31.
        int combined = CacheKeyUtils.combineHash(this.token, h4, 31);
        boolean z = this.hasNext;
        // Adds 1 for hasNext true and 0 for false; the branch below only ever rewrites i to 0.
        int i = 1;
        if (!z) {
            i = z ? 1 : 0;
        }
        return combined + i;
    }

    public String toString() {
        StringBuilder w5 = StringBuilderFactory.create("ChannelSyncResult(list=");
        w5.append(this.list);
        w5.append(", token=");
        w5.append(this.token);
        w5.append(", hasNext=");
        w5.append(this.hasNext);
        w5.append(')');
        return w5.toString();
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ChannelSyncResult) {
                ChannelSyncResult channelSyncResult = (ChannelSyncResult) obj;
                // areEqual treats two nulls as equal, so null fields compare without throwing.
                return Intrinsics.areEqual(this.list, channelSyncResult.list) && Intrinsics.areEqual(this.token, channelSyncResult.token) && this.hasNext == channelSyncResult.hasNext;
            }
            return false;
        }
        return true;
    }
}
