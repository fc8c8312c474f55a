/*
 * Builds a message when invoked. The message names the requested type and qualifier and says the
 * lookup is looking at the scope source. The type text comes from ClassNames.cachedClassName.
 */
package app.di.lookup;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import reflect.ClassNames;

public final class ScopeSourceLookup extends Lambda implements Function0 {
    /**
     * Fixed at construction; each invoke reads both fields again to build the message.
     */
    public final KClass<?> type;
    public final Qualifier qualifier;

    @Override
    public Object invoke() {
        return StringBuilderFactory.create("- lookup? t:'").append(ClassNames.cachedClassName(this.type)).append("' - q:'").append(this.qualifier).append("' look at scope source").toString();
    }

    public ScopeSourceLookup(KClass<?> $type, Qualifier qualifier) {
        super(0);
        this.type = $type;
        this.qualifier = qualifier;
    }
}
