/*
 * Immutable description of one sheet action: its label, the callback to run, and whether it is
 * enabled and shown. Only the callback is null-checked; label may be null.
 */
package ui.sheet;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class ActionItem {
    public final String label;
    public final Function0<Unit> onClick;
    public final boolean enabled;
    public final boolean visible;

    public ActionItem(String label, Function0<Unit> onAction, boolean enabled, boolean visible) {
        Intrinsics.checkNotNullParameter(onAction, "onAction");
        this.label = label;
        this.onClick = onAction;
        this.enabled = enabled;
        this.visible = visible;
    }
}
