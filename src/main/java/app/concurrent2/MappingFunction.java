/*
 * One-argument Kotlin function type that ComputeFactory.createMapper returns.
 */
package app.concurrent2;

import kotlin.jvm.functions.Function1;

public interface MappingFunction<P, R> extends Function1<P, R> {
}
