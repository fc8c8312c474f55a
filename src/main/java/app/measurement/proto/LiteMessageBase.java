/*
 * Generic lite message base that adds an ExtensionFields slot named unknownFields and implements
 * MessageContract.
 */
package app.measurement.proto;

public abstract class LiteMessageBase<MessageType extends LiteMessageBase<MessageType, BuilderType>, BuilderType>
        extends LiteMessage<MessageType, BuilderType> implements MessageContract {
    public ExtensionFields unknownFields;

    public LiteMessageBase() {
        int i = ExtensionFields.DEFAULT_STATE;
        throw null;
    }
}
