/*
 * Moves the toolbar inside a ConstraintLayout between two vertical positions and animates the
 * change; the Boolean passed to invoke picks the position.
 */
package app.search;

import android.transition.ChangeBounds;
import android.transition.TransitionManager;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarTransitionLambda extends Lambda implements Function2 {
    /**
     * Held as a View but cast to ConstraintLayout on every call, so it must be one.
     */
    public final View $constraintLayout;

    public ToolbarTransitionLambda(View view) {
        super(2);
        this.$constraintLayout = view;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        View view = (View) obj;
        // The first argument is only null-checked and otherwise unused; the second must be a
        // Boolean.
        boolean booleanValue = ((Boolean) obj2).booleanValue();
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone((ConstraintLayout) this.$constraintLayout);
        int toolbarConstraintLayout = com.belsaro.R.id.toolbarConstraintLayout;
        // Sides 3 and 4 are ConstraintSet.TOP and BOTTOM; both vertical anchors are cleared first
        // so that only the new one applies.
        constraintSet.clear(toolbarConstraintLayout, 3);
        constraintSet.clear(toolbarConstraintLayout, 4);
        // Pin the toolbar either above or to the top of the layout
        if (booleanValue) {
            // true ties the toolbar's bottom edge to the layout's top edge; false ties top to top.
            // Both use zero margin.
            constraintSet.connect(toolbarConstraintLayout, 4, ((ConstraintLayout) this.$constraintLayout).getId(), 3, 0);
        } else {
            constraintSet.connect(toolbarConstraintLayout, 3, ((ConstraintLayout) this.$constraintLayout).getId(), 3, 0);
        }
        constraintSet.applyTo((ConstraintLayout) this.$constraintLayout);
        // ChangeBounds animates the toolbar's new bounds within this layout.
        TransitionManager.beginDelayedTransition((ViewGroup) this.$constraintLayout, new ChangeBounds());
        return Unit.INSTANCE;
    }
}
