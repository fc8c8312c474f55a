package bgc.frontlicense;

import core.Unit;

import functions.BroadcastFunction;

import lambda.LambdaBase;

/**
 * Shared one-argument callback that ignores its argument and returns Unit.
 */
public final class NoOpStringCallback extends LambdaBase implements BroadcastFunction {
  public static final NoOpStringCallback INSTANCE = new NoOpStringCallback();

  @Override
  public final Object invoke(Object object) {
    return Unit.INSTANCE;
  }

  public NoOpStringCallback() {
    super(1);
  }
}
