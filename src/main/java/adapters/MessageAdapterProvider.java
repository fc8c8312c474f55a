package adapters;

import android.content.res.Resources;

import chat.messages.ui.MessageAdapter;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Shared factory; the index selects what is built from the upstream provider (3: the chat message adapter). */
public final class MessageAdapterProvider implements Factory {
    public final Provider<?> dependency;
    public final int index;

    public MessageAdapterProvider(Provider<?> dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 3:
                return new MessageAdapter((Resources) dependency.get());
            default:
                throw new IllegalStateException("No product " + index);
        }
    }
}
