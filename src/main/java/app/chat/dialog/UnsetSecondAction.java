/*
 * Zero-argument Kotlin function that does nothing and returns Unit; DialogActions uses its
 * INSTANCE as the initial onTakePhoto callback.
 */
package app.chat.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class UnsetSecondAction extends Lambda implements Function0 {
  public static final UnsetSecondAction INSTANCE = new UnsetSecondAction();

  public UnsetSecondAction() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return Unit.INSTANCE;
  }
}
