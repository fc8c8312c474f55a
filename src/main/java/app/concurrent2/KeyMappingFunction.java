/*
 * One-argument Kotlin function type that ComputeFactory.createKeyedMapper returns.
 */
package app.concurrent2;

import kotlin.jvm.functions.Function1;

public interface KeyMappingFunction<P, R> extends Function1<P, R> {
}
