/*
 * Abstract ConstraintLayout that restyles itself whenever its enabled or pressed state changes.
 * Subclasses supply four pieces: resolveResource picks a resource for a disabled/pressed pair,
 * applyResource shows one at once, createAnimator builds a transition between two resources, and
 * applyValue shows each animated frame. setEnabled and onFinishInflate go through refresh(false),
 * which applies a resource immediately. setPressed goes through refresh(true), which starts a
 * press animation. The running animator is held in one field, so the next state change can cancel
 * it and carry its progress over.
 */
package io.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import com.belsaro.R;

import kotlin.jvm.internal.Intrinsics;

import androidx.core.content.ContextCompat;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.LinkedHashMap;

public abstract class ColorAnimatedButton<ResourceId, ValueType>
extends ConstraintLayout {
    /**
     * Reads the duration from an integer resource only on first access, not while the view is
     * being constructed.
     */
    public final Lazy pressDuration$delegate;
    /**
     * Null until the first press animation runs; each startPressAnimation call replaces it.
     */
    public ValueAnimator animator;

    public ColorAnimatedButton(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        // view cache map, created but never kept
        new LinkedHashMap();
        this.pressDuration$delegate = LazyKt.lazy(new PendingAction(this));
    }

    public ColorAnimatedButton(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 2 of defaultsMask replaces attributeSet with null, and bit 4 replaces defStyleAttr
        // with 0. The one-argument constructor passes 6, so both defaults apply.
        this(context, (defaultsMask & 2) != 0 ? null : attributeSet, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ColorAnimatedButton(Context context) {
        this(context, null, 0, 6, null);
    }

    public ColorAnimatedButton(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0, 4, null);
    }

    public static final void _init_$lambda$1(ColorAnimatedButton colorAnimatedButton, ValueAnimator valueAnimator) {
        Intrinsics.checkNotNullParameter(colorAnimatedButton, "this$0");
        colorAnimatedButton.applyValue(valueAnimator.getAnimatedValue());
    }

    public final ValueAnimator animateColors(int fromColorRes, int toColorRes) {
        // Resolves both colour resource ids to ARGB ints and interpolates between them with
        // ArgbEvaluator, so each frame's animated value is an Integer colour.
        ValueAnimator valueAnimator = ValueAnimator.ofObject(new android.animation.ArgbEvaluator(), ContextCompat.getColor(this.getContext(), fromColorRes), ContextCompat.getColor(this.getContext(), toColorRes));
        Intrinsics.checkNotNullExpressionValue(valueAnimator, "ofObject(\n            Ar\u2026or(context, to)\n        )");
        return valueAnimator;
    }

    private final long getPressStateChangeAnimationDuration() {
        return (Long)this.pressDuration$delegate.getValue();
    }

    public abstract void applyResource(ResourceId resource);

    public abstract void applyValue(ValueType value);

    public abstract ValueAnimator createAnimator(ResourceId from, ResourceId to);

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.refresh(false);
    }

    public void refresh(boolean animate) {
        Long playTime;
        ValueAnimator valueAnimator = this.animator;
        // Progress must be read before cancel below; once cancelled, the animator no longer
        // reports itself as running.
        playTime = valueAnimator != null && valueAnimator.isRunning() ? Long.valueOf(valueAnimator.getCurrentPlayTime()) : null;
        ValueAnimator valueAnimator2 = this.animator;
        if (valueAnimator2 != null) {
            valueAnimator2.cancel();
        }
        if (animate ^ true) {
            // The non-animated path uses the current enabled state with pressed forced to false,
            // whatever isPressed returns.
            this.applyResource(this.resolveResource(this.isEnabled() ^ true, false));
        } else {
            long elapsed;
            if (playTime == null) {
                elapsed = 0L;
            } else {
                elapsed = playTime;
                // Starts the new run at the point that mirrors the interrupted one. With a 200 ms
                // duration interrupted at 50 ms, the new animation begins at 150 ms, leaving 50 ms
                // to go back.
                elapsed = this.getPressStateChangeAnimationDuration() - elapsed;
            }
            this.startPressAnimation(elapsed);
        }
    }

    public final void startPressAnimation(long currentPlayTime) {
        boolean pressed = this.isPressed();
        boolean notPressed = !pressed;
        // The animation runs from the resource for the opposite press state to the resource for
        // the current one. Disabled is always false here, so press animations only use enabled
        // resources.
        ResourceId resource = this.resolveResource(false, notPressed);
        pressed = this.isPressed();
        ValueAnimator valueAnimator = this.createAnimator(resource, this.resolveResource(false, pressed));
        valueAnimator.setDuration(this.getPressStateChangeAnimationDuration());
        // Seeks before start so that a carried-over offset from refresh takes effect on the first
        // frame.
        valueAnimator.setCurrentPlayTime(currentPlayTime);
        valueAnimator.addUpdateListener(animation -> _init_$lambda$1(this, animation));
        valueAnimator.start();
        // Stored after start so that the next refresh can find this animator and cancel it.
        this.animator = valueAnimator;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        this.refresh(false);
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        this.refresh(true);
    }

    public abstract ResourceId resolveResource(boolean disabled, boolean pressed);

    // Reads the press state change animation duration from resources.
    static final class PendingAction
    extends Lambda<Long>
    implements Function0<Long> {
        final ColorAnimatedButton<?, ?> this$0;

        PendingAction(ColorAnimatedButton<?, ?> colorAnimatedButton) {
            super(0);
            this.this$0 = colorAnimatedButton;
        }

        @Override
        public final Long invoke() {
            // The resource integer is widened to long for ValueAnimator.setDuration.
            return (long)this.this$0.getResources().getInteger(R.integer.arg_button_state_change_animation_duration);
        }
    }
}
