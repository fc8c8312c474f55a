/*
 * Abstract holder for the CollectionEventSource behind a message-side change; toString reports the
 * source, its name() as traceName and its isFromEvent() flag, so a null source would throw there.
 */
package app.collection;

public abstract class BaseMessageContext {
    public final CollectionEventSource collectionEventSource;

    public BaseMessageContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    @Override
    public String toString() {
        return androidx.camera.core.StringBuilderFactory.create("BaseMessageContext(collectionEventSource=").append(collectionEventSource).append(", traceName='").append(collectionEventSource.name()).append("', isFromEvent=").append(collectionEventSource.isFromEvent()).append(')').toString();
    }
}
