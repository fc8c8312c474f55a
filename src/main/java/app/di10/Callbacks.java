/*
 * Value holder for an optional onClose function; its equality, hash code and text form are all
 * derived from that single field.
 */
package app.di10;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {

  public final Function1<T, Unit> onClose;

  public Callbacks() {
    onClose = null;
  }

  @Override
  public final String toString() {
    return new StringBuilder("Callbacks(onClose=").append(onClose).append(')').toString();
  }

  // synthetic default-arguments constructor
  public Callbacks(Function1 onClose, int mask, DefaultConstructorMarker marker) {
    this.onClose = (mask & 1) != 0 ? null : onClose;
  }

  @Override
  public final boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof Callbacks)) {
      return false;
    }
    Callbacks callbacks = (Callbacks) obj;
    // Null-safe comparison, so two instances whose onClose is null are equal.
    return Intrinsics.areEqual(onClose, callbacks.onClose);
  }

  @Override
  public final int hashCode() {
    Function1<T, Unit> onClose = this.onClose;
    return onClose == null ? 0 : onClose.hashCode();
  }

}
