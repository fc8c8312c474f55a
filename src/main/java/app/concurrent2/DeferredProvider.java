/*
 * Zero-argument Kotlin function type that ComputeFactory.createDeferredProvider returns.
 */
package app.concurrent2;

import kotlin.jvm.functions.Function0;

public interface DeferredProvider<T> extends Function0<T> {}
