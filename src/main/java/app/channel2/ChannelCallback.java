package app.channel2;

/**
 * Receives channel changes, receipts and new messages.
 */
public interface ChannelCallback {
    void onChannelChanged(j60.d_2 channel);

    void onReceipt(o60.m0_2 result);

    void onMessage(x70.c_2 message);
}
