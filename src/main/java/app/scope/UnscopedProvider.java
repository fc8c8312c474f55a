/*
 * Provider that keeps no instance: every getInstance call goes straight to the base
 * createInstance, and close does nothing.
 */
package app.scope;

import kotlin.jvm.functions.Function1;
import app.di.lookup.RootScope;
import app.di10.ProviderDescriptor;
import instances.InstanceContext;
import kotlin.Unit;

public final class UnscopedProvider<T> extends ProviderBase<T> {

    @Override
    public final void close() {}

    @Override
    public final T getInstance(InstanceContext context) {
        return createInstance(context);
    }

    @Override
    public final void onScopeClosed(RootScope scope) {

        // No instance is held, so the dispose callback, if set, is invoked with null.
        Function1<T, Unit> onDispose = this.descriptor.lifecycle.onDispose;

        if (onDispose != null) {
            onDispose.invoke(null);
        }
    }

    public UnscopedProvider(ProviderDescriptor<T> descriptor) {
        super(descriptor);
    }
}
