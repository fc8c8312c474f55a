/*
 * Abstract holder for the CollectionEventSource behind a channel-side change; subclasses inherit
 * the final source field, and toString prints the source with its name() and isFromEvent() values.
 */
package app.collection;

public abstract class BaseChannelContext {
    public final CollectionEventSource collectionEventSource;

    public BaseChannelContext(CollectionEventSource collectionEventSource) {
        this.collectionEventSource = collectionEventSource;
    }

    @Override
    public String toString() {
        return androidx.camera.core.StringBuilderFactory.create("BaseChannelContext(collectionEventSource=").append(collectionEventSource).append(", traceName='").append(collectionEventSource.name()).append("', isFromEvent=").append(collectionEventSource.isFromEvent()).append(')').toString();
    }
}
