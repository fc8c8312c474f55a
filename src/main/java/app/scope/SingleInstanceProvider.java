/*
 * Lazily creates one instance and reuses it. getInstance runs a check-and-create step under the
 * provider's lock and stores the result of createInstance in the instance field only while the
 * field is null. It then returns the field, or fails if creation gave null. close and
 * onScopeClosed pass the current instance to the descriptor's dispose callback, if one is set, and
 * clear the field, so the next getInstance creates a new one.
 */
package app.scope;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di.lookup.RootScope;
import app.di10.ProviderDescriptor;
import instances.InstanceContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class SingleInstanceProvider<T> extends ProviderBase<T> {

    public T instance;

    @Override
    public final T createInstance(InstanceContext context) {

        Intrinsics.checkNotNullParameter(context, "context");

        // Returns the held instance if there is one; otherwise creates one through the base class
        // without storing it, since getInstance does the storing under the lock.
        Object object = this.instance;

        if (object == null) {

            Object newSingleInstance = super.createInstance(context);

            object = newSingleInstance;

        } else if (object == null) {

            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }

        return (T) object;
    }

    @Override
    public final T getInstance(InstanceContext context) {

        final class SingleInstanceCreateAction extends Lambda implements Function0 {

            SingleInstanceCreateAction() {
                super(0);
            }

            @Override
            public final Object invoke() {

                SingleInstanceProvider<T> provider = SingleInstanceProvider.this;
                InstanceContext instanceContext = context;

                Object object = provider.instance;

                // The check runs inside the lock, so two threads racing on first use lead to one
                // creation, and the second sees the field already set.
                if ((object != null ? 1 : 0) == 0) {
                    provider.instance = provider.createInstance(instanceContext);
                }
                return Unit.INSTANCE;
            }
        }

        SingleInstanceCreateAction singleInstanceCreateAction = new SingleInstanceCreateAction();
        synchronized (this) {
            singleInstanceCreateAction.invoke();
        }

        // A null here means createInstance returned null.
        T object = this.instance;
        if (object == null) {
            throw new IllegalStateException("Single instance created couldn't return value".toString());
        }

        return object;
    }

    @Override
    public final void close() {
        onScopeClosed(null);
    }

    @Override
    public final void onScopeClosed(RootScope scope) {

        Function1 onDispose = this.descriptor.lifecycle.onDispose;

        if (onDispose != null) {

            // The callback receives null if close runs before any instance was created.
            onDispose.invoke(this.instance);
        }
        this.instance = null;
    }

    public SingleInstanceProvider(ProviderDescriptor<T> descriptor) {
        super(descriptor);
    }
}
