/*
 * Zero-argument Kotlin function type returned by three ComputeFactory methods.
 */
package app.concurrent2;

import kotlin.jvm.functions.Function0;

public interface LazyProvider<T> extends Function0<T> {}
