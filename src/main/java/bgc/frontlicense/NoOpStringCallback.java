/*
 * Kotlin one-argument function that ignores its argument and returns Unit; INSTANCE is a shared,
 * stateless instance.
 */
package bgc.frontlicense;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpStringCallback extends Lambda implements Function1 {
  public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

  @Override
  public final Object invoke(Object object) {
    return Unit.INSTANCE;
  }

  public NoOpStringCallback() {
    // Arity 1 matches the Function1 interface.
    super(1);
  }
}
