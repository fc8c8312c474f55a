/*
 * Kotlin zero-argument function that does nothing and returns Unit; the shared INSTANCE serves
 * every caller.
 */
package bgc.frontlicense;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NoOpCallback extends Lambda implements Function0 {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  public NoOpCallback() {
    // Arity 0 tells Lambda this is a Function0.
    super(0);
  }
}
