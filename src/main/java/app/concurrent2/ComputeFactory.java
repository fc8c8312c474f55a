/*
 * Declares a factory for function-backed helpers: one-argument mappers and keyed mappers built
 * from a compute function, empty stores and keyed stores, and zero-argument providers that are
 * lazy, deferred, or conditional, the last with a Boolean-taking fallback and a post-compute
 * callback.
 */
package app.concurrent2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

/**
 * Creates mappers, stores and lazily computed providers.
 */
public interface ComputeFactory {
    <K, V> MappingFunction<K, V> createMapper(Function1<? super K, ? extends V> compute);

    <K, V> ValueHolder<K, V> createStore();

    <T> LazyProvider<T> createConditionalSupplier(Function0<? extends T> compute, Function1<? super Boolean, ? extends T> fallback, Function1<? super T, Unit> postCompute);

    <T> LazyProvider<T> createLazyProvider(Function0<? extends T> compute);

    <T> DeferredProvider<T> createDeferredProvider(Function0<? extends T> compute);

    <K, V> KeyMappingFunction<K, V> createKeyedMapper(Function1<? super K, ? extends V> compute);

    <K, V> KeyedStore<K, V> createKeyedStore();

    /**
     * Raw-typed, so its LazyProvider result carries no element type and callers cast without
     * compile-time checks.
     */
    LazyProvider createSupplier(Function0 compute);
}
