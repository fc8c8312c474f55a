package bgc.frontlicense;

import core.Unit;

import functions.Function0;

import lambda.LambdaBase;

/**
 * Shared no-argument callback that does nothing and returns Unit.
 */
public final class NoOpCallback extends LambdaBase implements Function0 {
  public static final NoOpCallback INSTANCE = new NoOpCallback();

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }

  public NoOpCallback() {
    super(0);
  }
}
