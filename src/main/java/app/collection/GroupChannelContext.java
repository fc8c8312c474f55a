/*
 * Event context for group channel notifications that carries the CollectionEventSource; toString
 * prefixes the base description with the class name.
 */
package app.collection;

import org.jetbrains.annotations.NotNull;

public final class GroupChannelContext extends BaseChannelContext {

    public GroupChannelContext(@NotNull CollectionEventSource collectionEventSource) {
        super(collectionEventSource);
    }

    @Override
    @NotNull
    public final String toString() {
        return "GroupChannelContext() " + super.toString();
    }
}
