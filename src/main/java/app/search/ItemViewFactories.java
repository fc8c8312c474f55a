package app.search;

import android.view.View;

import functions.BroadcastFunction;

import lambdas.LambdaBase;

import runtime.Intrinsics;

/**
 * Shared factory that builds a toolbar transition for a given list view.
 */
public final class ItemViewFactories {
    public static final ItemViewFactory itemViewFactory = ItemViewFactory.instance;

    public static final class ItemViewFactory extends LambdaBase implements BroadcastFunction {
        public static final ItemViewFactory instance = new ItemViewFactory();

        public ItemViewFactory() {
            super(1);
        }

        @Override // functions.BroadcastFunction
        public final Object invoke(Object obj) {
            View view = (View) obj;
            // The view must be a ConstraintLayout, because the built lambda casts it to one.
            Intrinsics.checkNotNullParameter(view, "listView");
            return new ToolbarTransitionLambda(view);
        }
    }
}
