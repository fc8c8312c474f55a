package app.sync;

import app.channel.GroupChannel;

/**
 * Shared stateless function that reads a group channel's message chunk, used only for logging.
 */
public final class MessageChunkValueExtractor extends be0.l_2 implements ae0.l_2 {
    public static final MessageChunkValueExtractor instance = new MessageChunkValueExtractor();

    public MessageChunkValueExtractor() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        GroupChannel groupChannel = (GroupChannel) o;
        return groupChannel.getMessageChunk();
    }
}
