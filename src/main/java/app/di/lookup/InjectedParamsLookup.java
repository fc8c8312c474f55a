/*
 * Builds a message when invoked. The message names the requested type and qualifier and says the
 * lookup is looking in injected parameters. The type text comes from ClassNames.cachedClassName,
 * and the qualifier is appended as an object.
 */
package app.di.lookup;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.functions.Function0;

import kotlin.reflect.KClass;

import kotlin.jvm.internal.Lambda;

import org.koin.core.qualifier.Qualifier;

import reflect.ClassNames;

public final class InjectedParamsLookup extends Lambda implements Function0 {
    /**
     * Captured at construction and read again on each invoke, so every call rebuilds the same
     * text.
     */
    public final KClass<?> type;
    public final Qualifier qualifier;

    @Override
    public Object invoke() {
        return StringBuilderFactory.create("- lookup? t:'").append(ClassNames.cachedClassName(this.type)).append("' - q:'").append(this.qualifier).append("' look in injected parameters").toString();
    }

    public InjectedParamsLookup(KClass<?> $type, Qualifier qualifier) {
        super(0);
        this.type = $type;
        this.qualifier = qualifier;
    }
}
