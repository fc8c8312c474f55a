/*
 * Holds one shared function that takes a ConstraintLayout view and returns a
 * ToolbarTransitionLambda bound to it, for later toolbar moves.
 */
package app.search;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ItemViewFactories {
    public static final ItemViewFactory itemViewFactory = ItemViewFactory.instance;

    public static final class ItemViewFactory extends Lambda implements Function1 {
        public static final ItemViewFactory instance = new ItemViewFactory();

        public ItemViewFactory() {
            super(1);
        }

        @Override // kotlin.jvm.functions.Function1
        public final Object invoke(Object obj) {
            // The argument must be a View; it is stored as is, and ToolbarTransitionLambda casts
            // it to ConstraintLayout only when invoked.
            View view = (View) obj;
            Intrinsics.checkNotNullParameter(view, "listView");
            return new ToolbarTransitionLambda(view);
        }
    }
}
