/*
 * Provider bound to a single scope. getInstance first checks that the requesting context's scope
 * key equals the descriptor's scope key, and otherwise fails with an IllegalStateException naming
 * both the scope and the descriptor. After that check it runs its creation step while holding the
 * provider's lock. onScopeClosed acts only for a non-null scope and looks at the descriptor's
 * dispose callback.
 */
package app.scope;

import androidx.camera.core.StringBuilderFactory;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import app.di.lookup.RootScope;
import instances.InstanceContext;
import kotlin.jvm.internal.Intrinsics;

public final class ScopedProvider<T> extends ProviderBase<T> {

    @Override
    public final T createInstance(InstanceContext context) {

        Intrinsics.checkNotNullParameter(context, "context");

        String scopeName = ((RootScope) context.scope).scopeName;

        throw null;
    }

    @Override
    public final T getInstance(InstanceContext context) {

        // Intrinsics.areEqual is a null-safe equals, so two null keys count as a match.
        if (!Intrinsics.areEqual(((RootScope) context.scope).scopeKey, this.descriptor.scopeKey)) {

            throw new IllegalStateException(
                    StringBuilderFactory.create("Wrong Scope: trying to open instance for ")
                            .append(((RootScope) context.scope).scopeName)
                            .append(" in ")
                            .append(this.descriptor)
                            .toString().toString()
            );
        }

        final class ScopedCreateAction extends Lambda implements Function0 {

            ScopedCreateAction(InstanceContext instanceContext) {
                super(0);
            }

            @Override
            public final Object invoke() {
                throw null;
            }

        }

        ScopedCreateAction scopedCreateAction = new ScopedCreateAction(context);
        // Creation runs under this provider's monitor, so concurrent callers of the same provider
        // take turns.
        synchronized (this) {
            scopedCreateAction.invoke();
            throw null;
        }
    }

    @Override
    public final void close() {

        throw null;
    }

    @Override
    public final void onScopeClosed(RootScope scope) {

        // A null scope skips all work, so a call with no scope leaves this provider untouched.
        if (scope != null) {

            if (this.descriptor.lifecycle.onDispose != null) {

                throw null;
            }
            throw null;
        }
    }

    protected ScopedProvider() {
        super(null);
    }
}
