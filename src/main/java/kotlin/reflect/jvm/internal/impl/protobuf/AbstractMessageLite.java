/*
 * Base builder whose mergeFrom delegates to the abstract f_5 and returns its result, plus a
 * FilterInputStream that caps how many bytes can be read through it. The parser wraps a stream in
 * LimitedInputStream so a length-prefixed message cannot read past its own bytes.
 */
package kotlin.reflect.jvm.internal.impl.protobuf;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public abstract class AbstractMessageLite implements MessageLite {

    public static abstract class Builder<BuilderType extends Builder> implements MessageLite.Builder {

        public static final class LimitedInputStream extends FilterInputStream {
            /**
             * Bytes still allowed. Every read, skip and available is bounded by it, and it only
             * ever shrinks.
             */
            public int a;

            public LimitedInputStream(InputStream inputStream, int limit) {
                super(inputStream);
                this.a = limit;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int available() throws IOException {
                // Reports no more than the remaining allowance, even if the wrapped stream has
                // more buffered.
                return Math.min(super.available(), this.a);
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int read() throws IOException {
                if (this.a <= 0) {
                    return -1;
                }
                int read = super.read();
                if (read >= 0) {
                    this.a--;
                }
                return read;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final long skip(long count) throws IOException {
                // With 10 bytes left, skip(100) asks the wrapped stream for at most 10 and
                // subtracts only what it actually skipped.
                long skip = super.skip(Math.min(count, this.a));
                if (skip >= 0) {
                    this.a = (int) (this.a - skip);
                }
                return skip;
            }

            @Override // java.io.FilterInputStream, java.io.InputStream
            public final int read(byte[] buffer, int offset, int length) throws IOException {
                int remaining = this.a;
                if (remaining <= 0) {
                    return -1;
                }
                // With 5 left, read(buf, 0, 8) asks for at most 5 bytes; at 0 it reports end of
                // data without touching the wrapped stream.
                int read = super.read(buffer, offset, Math.min(length, remaining));
                if (read >= 0) {
                    this.a -= read;
                }
                return read;
            }
        }

        @Override // kotlin.reflect.jvm.internal.impl.protobuf.MessageLite.Builder
        public MessageLite.Builder mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return this.f_5(codedInputStream, extensionRegistryLite);
        }

        public abstract BuilderType f_5(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws IOException;
    }
}
