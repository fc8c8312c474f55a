/*
 * Declares three callbacks: one for a changed channel, one for an upserted message receipt, and
 * one for a single message.
 */
package app.channel2;

public interface ChannelCallback {
    void onChannelChanged(app.channel.BaseChannel channel);

    void onReceipt(app.messagecache.MessageUpsertResult result);

    void onMessage(app.message.model.BaseMessage message);
}
