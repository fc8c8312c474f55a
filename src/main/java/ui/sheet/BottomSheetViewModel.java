/*
 * Holds what a bottom sheet shows: its actions, title, subtitle and an optional main action.
 * configure replaces all of these at once. Before the first call, the list and texts are empty and
 * onAction does nothing.
 */
package ui.sheet;

import androidx.lifecycle.ViewModel;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class BottomSheetViewModel extends ViewModel {
    public List<ActionItem> items = EmptyList.INSTANCE;
    public String title = "";
    public String subtitle = "";
    public Function0<Unit> onAction = NoOpAction.INSTANCE;
    /**
     * True only after configure has received a non-null callback, so readers can tell a real
     * action from the placeholder.
     */
    public boolean hasAction;

    public final void configure(List<ActionItem> items, String title, String subtitle, Function0<Unit> onAction) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(subtitle, "subtitle");
        this.items = items;
        this.title = title;
        this.subtitle = subtitle;
        // A null callback still leaves onAction callable, set to a lambda that does nothing, so
        // callers need no null check after configure.
        if (onAction != null) {
            this.onAction = onAction;
            this.hasAction = true;
        } else {
            this.onAction = DismissAction.INSTANCE;
            this.hasAction = false;
        }
    }

    public static final class DismissAction extends Lambda<Unit> implements Function0<Unit> {
        public static final DismissAction INSTANCE = new DismissAction();

        public DismissAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }

    public static final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
        public static final NoOpAction INSTANCE = new NoOpAction();

        public NoOpAction() {
            super(0);
        }

        @Override
        public final Unit invoke() {
            return Unit.INSTANCE;
        }
    }
}
