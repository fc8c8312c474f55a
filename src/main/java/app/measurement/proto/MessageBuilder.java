/*
 * Generic builder for lite messages that edits one mutable instance and freezes it on build. The
 * instance starts as the default instance's dynamicMethod(4) result. buildPartial makes it
 * immutable through its schema and sets isBuilt; after that, any merge first copies it into a new
 * instance, so a message already returned is not changed by this builder's later edits. Schemas
 * are looked up in SchemaRegistry by the instance's runtime class.
 */
package app.measurement.proto;

import com.google.android.gms.internal.measurement.zzic;
import com.google.android.gms.internal.measurement.zzjv;

import java.io.IOException;

public class MessageBuilder<MessageType extends LiteMessage<MessageType, BuilderType>, BuilderType extends MessageBuilder<MessageType, BuilderType>>
        extends
        BaseBuilder<MessageType, BuilderType> {
    public final MessageType defaultInstance;
    public MessageType instance;
    public boolean isBuilt;

    public MessageBuilder(MessageType messageType) {
        this.defaultInstance = messageType;
        this.instance = (MessageType) messageType.dynamicMethod(4);
        this.isBuilt = false;
    }

    @Override
    public final ProtoMessage getDefaultInstanceForType() {
        return this.defaultInstance;
    }

    @Override
    public final BuilderType clone() {
        // Code 5 is the one SessionEvent answers with a new builder. Merging buildPartial's result
        // freezes this builder's instance too, so this builder copies on its next edit.
        MessageBuilder messageBuilder = (MessageBuilder) this.defaultInstance.dynamicMethod(5);
        messageBuilder.mergeFromMessage(buildPartial());
        return (BuilderType) messageBuilder;
    }

    public final MessageBuilder mergeFrom(byte[] bytes, int length, ExtensionLookup lookup) throws zzic {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        try {
            SchemaRegistry.INSTANCE.schemaFor(this.instance.getClass()).readFrom(this.instance, bytes, 0, length, new DecoderState(lookup));
            return this;
        } catch (zzic e) {
            throw e;
        } catch (IndexOutOfBoundsException unused) {
            throw zzic.a();
        } catch (IOException e) {
            throw new RuntimeException("Reading from byte array should not throw IOException.", e);
        }
    }

    public final BuilderType mergeFromMessage(MessageType message) {
        if (this.isBuilt) {
            copyOnWrite();
            this.isBuilt = false;
        }
        MessageType target = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(target.getClass()).merge(target, message);
        return (BuilderType) this;
    }

    // Replaces the built instance with a fresh mutable copy
    public final void copyOnWrite() {
        // The fresh copy is merged from the frozen instance, so it starts with equal contents
        // while the frozen one stays exactly as returned.
        MessageType copy = (MessageType) this.instance.dynamicMethod(4);
        MessageType current = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(copy.getClass()).merge(copy, current);
        this.instance = copy;
    }

    public final MessageType buildPartial() {
        if (this.isBuilt) {
            return this.instance;
        }
        MessageType message = this.instance;
        SchemaRegistry.INSTANCE.schemaFor(message.getClass()).makeImmutable(message);
        this.isBuilt = true;
        return this.instance;
    }

    public final MessageType build() {
        MessageType result = buildPartial();
        boolean isInitialized = true;
        // Byte 1 means initialized and 0 means not. Any other value defers to the schema's
        // isInitialized and then calls dynamicMethod(2); for example, byte 2 with the schema
        // reporting false throws zzjv.
        byte byteValue = (Byte) result.dynamicMethod(1);
        if (byteValue != 1) {
            if (byteValue == 0) {
                isInitialized = false;
            } else {
                isInitialized = SchemaRegistry.INSTANCE.schemaFor(result.getClass()).isInitialized(result);
                result.dynamicMethod(2);
            }
        }
        if (isInitialized) {
            return result;
        }
        throw new zzjv();
    }
}
