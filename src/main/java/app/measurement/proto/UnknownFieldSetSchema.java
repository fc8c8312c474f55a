/*
 * Schema hooks for a message's unknown fields, kept as an UnknownFields object in
 * LiteMessage.unknownFieldSet. These hooks read and replace that set, freeze it, merge two sets by
 * appending, record varints under a shifted tag and compute the grouped size. Plain size and
 * writing are delegated to UnknownFields itself.
 */
package app.measurement.proto;

import java.io.IOException;
import java.util.Arrays;

public final class UnknownFieldSetSchema extends UnknownFieldHandler {
    @Override
    public final void makeImmutable(Object obj) {
        ((LiteMessage) obj).unknownFieldSet.mutable = false;
    }

    @Override
    public final Object merge(Object obj, Object obj2) {
        // If the second set equals EMPTY, the first is returned as is. Otherwise a new set holds
        // the first set's entries followed by the other's; for example, counts 2 and 3 give 5,
        // with the other's entries at indexes 2 to 4, and neither input is changed.
        UnknownFields empty = UnknownFields.EMPTY;
        UnknownFields other = (UnknownFields) obj2;
        if (other.equals(empty)) {
            return obj;
        }
        UnknownFields first = (UnknownFields) obj;
        int count = first.count + other.count;
        int[] tags = Arrays.copyOf(first.tags, count);
        System.arraycopy(other.tags, 0, tags, first.count, other.count);
        Object[] values = Arrays.copyOf(first.values, count);
        System.arraycopy(other.values, 0, values, first.count, other.count);
        return new UnknownFields(count, tags, values, true);
    }

    // Size of the fields written as grouped items; memoized in the field set
    @Override
    public final int getMessageSetSize(Object obj) {
        UnknownFields fields = (UnknownFields) obj;
        int size = fields.memoizedSize;
        // -1 marks a size not yet computed. Once stored, later calls return it without recounting,
        // and an empty set caches 0.
        if (size == -1) {
            size = 0;
            for (int i = 0; i < fields.count; i++) {
                int tag = fields.tags[i];
                ByteChunk chunk = (ByteChunk) fields.values[i];
                int groupTagSize = CodedWriter.varintSize(8);
                int typeTagSize = CodedWriter.varintSize(16);
                int typeIdSize = CodedWriter.varintSize(tag >>> 3);
                int messageTagSize = CodedWriter.varintSize(24);
                int length = chunk.size();
                // Each entry costs two varints of 8, one each of 16, the tag shifted right by 3,
                // 24 and the length, plus the bytes. If every varint fits in one byte and the
                // length is 10, that is 6 + 10 = 16.
                size += CodedWriter.varintSize(length) + length + messageTagSize + (typeTagSize + typeIdSize + (groupTagSize + groupTagSize));
            }
            fields.memoizedSize = size;
        }
        return size;
    }

    /**
     * Stores the value boxed as a Long under number << 3, whose low three bits are zero; for
     * example, field 5 gives tag 40.
     */
    @Override
    public final void addVarint(Object obj, int number, long value) {
        ((UnknownFields) obj).store(number << 3, Long.valueOf(value));
    }

    @Override
    public final Object newBuilder() {
        return UnknownFields.create();
    }

    @Override
    public final void setToMessage(Object obj, Object fields) {
        UnknownFields unknownFields = (UnknownFields) fields;
        ((LiteMessage) obj).unknownFieldSet = unknownFields;
    }

    @Override
    public final Object getFromMessage(Object obj) {
        return ((LiteMessage) obj).unknownFieldSet;
    }

    @Override
    public final int getSerializedSize(Object obj) {
        return ((UnknownFields) obj).getSerializedSize();
    }

    @Override
    public final void writeTo(Object obj, FieldWriter writer) throws IOException {
        ((UnknownFields) obj).writeTo(writer);
    }
}
