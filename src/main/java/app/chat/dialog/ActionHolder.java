package app.chat.dialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Holds the action that {@link ActionClickListener} runs on click.
 */
public final class ActionHolder {
  /**
   * Starts as a no-op, so a click before any action is assigned does nothing.
   */
  public Function0<Unit> action = NoOpAction.INSTANCE;
}
