/*
 * Parses protobuf messages from an InputStream and rejects any result that is not fully
 * initialized. d reads the whole stream as one message. c first reads a varint length prefix and
 * limits parsing to that many bytes, so several delimited messages can follow one another in one
 * stream. Both hand a CodedInputStream to a, then require checkLastTagWas(0) to pass before the
 * message goes through checkMessageInitialized.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.IOException;
import java.io.InputStream;

import parsing.Parser;

public abstract class AbstractParser<MessageType extends MessageLite> implements Parser<MessageType> {
    static {
        ExtensionRegistryLite emptyRegistry = ExtensionRegistryLite.b;
    }

    /**
     * A null message passes through unchanged. An uninitialized one becomes an
     * InvalidProtocolBufferException carrying the UninitializedMessageException message text.
     */
    public final MessageType checkMessageInitialized(MessageType messagetype) throws InvalidProtocolBufferException {
        if (messagetype != null && !messagetype.isInitialized()) {
            Throwable cause;
            if (messagetype instanceof AbstractMessageLite) {
                AbstractMessageLite abstractMessageLite = (AbstractMessageLite) messagetype;
                cause = new UninitializedMessageException();
            } else {
                cause = new UninitializedMessageException();
            }
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(cause.getMessage());
            exception.a = messagetype;
            throw exception;
        }
        return messagetype;
    }

    public final Object c(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        MessageLite messageLite;
        parse:
        {
            int read;
            try {
                read = inputStream.read();
                // A stream already at its end yields null without error, so a caller reading
                // delimited messages can treat null as meaning no more messages.
                if (read == -1) {
                    messageLite = null;
                    break parse;
                }
                // The message is prefixed with its length as a varint
                if ((read & 128) != 0) {
                    // Example: the bytes 0xAC 0x02 give 0x2C (44) first, then 0x02 shifted left by
                    // 7 (256) is added, for a length of 300.
                    read &= 0x7f;
                    int shift = 7;
                    varint:
                    while (true) {
                        // After five bytes the int is full. Up to ten bytes in total are accepted
                        // as a varint; a tenth byte that still has its high bit set is rejected as
                        // malformed.
                        if (shift >= 32) {
                            // Bytes beyond 32 bits are read and dropped
                            for (; shift < 64; shift += 7) {
                                int skipped = inputStream.read();
                                if (skipped == -1) {
                                    throw InvalidProtocolBufferException.d();
                                }
                                if ((skipped & 128) == 0) {
                                    break varint;
                                }
                            }
                            throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
                        }
                        int next = inputStream.read();
                        if (next == -1) {
                            throw InvalidProtocolBufferException.d();
                        }
                        read |= (next & 0x7f) << shift;
                        if ((next & 128) == 0) {
                            break;
                        }
                        shift += 7;
                    }
                }
            } catch (IOException e) {
                // I/O errors while reading the prefix are rethrown as
                // InvalidProtocolBufferException, the only checked exception this method declares.
                throw new InvalidProtocolBufferException(e.getMessage());
            }
            // The limit uses the decoded length, so parsing stops at the message boundary and the
            // following bytes stay in the stream.
            CodedInputStream codedInputStream = new CodedInputStream(new AbstractMessageLite.Builder.LimitedInputStream(inputStream, read));
            messageLite = (MessageLite) a(codedInputStream, extensionRegistryLite);
            try {
                codedInputStream.checkLastTagWas(0);
            } catch (InvalidProtocolBufferException e) {
                e.a = messageLite;
                throw e;
            }
        }
        checkMessageInitialized((MessageType) messageLite);
        return messageLite;
    }

    public final Object d(InputStream inputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        // There is no length prefix here, so the message runs to the end of the stream.
        CodedInputStream codedInputStream = new CodedInputStream(inputStream);
        MessageLite messageLite = (MessageLite) a(codedInputStream, extensionRegistryLite);
        try {
            codedInputStream.checkLastTagWas(0);
        } catch (InvalidProtocolBufferException e) {
            e.a = messageLite;
            throw e;
        }
        checkMessageInitialized((MessageType) messageLite);
        return messageLite;
    }
}
