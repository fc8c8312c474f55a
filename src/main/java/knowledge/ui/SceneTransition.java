package knowledge.ui;

import android.animation.Animator;
import android.view.View;

import com.salesforce.android.knowledge.ui.internal.activity.KnowledgeActivity;

import lifecycle.ActivityHolder;

import navigation2.SceneNavigator;

import scene.Scene;
import sdk.SceneItem;

import java.lang.ref.WeakReference;

/**
 * Keeps one scene item's view attached to the current knowledge activity and animates it as scenes
 * change.
 */
public final class SceneTransition implements SceneNavigator.Listener {

    /**
     * Compared by onActivityStarted to skip reattaching the view to the same activity.
     */
    public ActivityHolder<KnowledgeActivity> activityRef = (ActivityHolder<KnowledgeActivity>) ActivityHolder.EMPTY;
    /**
     * Weak, so a destroyed activity's view can still be collected.
     */
    public WeakReference<View> viewRef = new WeakReference<>(null);

    public final SceneItem sceneItem;

    // Null while no animation is running
    public Animator currentAnimator;

    // Whether the scene item was shown at the last update
    private boolean lastShown;

    public SceneTransition(SceneItem sceneItem) {
        this.sceneItem = sceneItem;
        this.lastShown = sceneItem.isShown();
    }

    /**
     * Cancels any running animator before starting the new one, so at most one animator is tracked
     * at a time; a null animator from the scene item clears the current one.
     */
    public final void updateAnimation(Scene previous, Scene next) {
        boolean shown = this.sceneItem.isShown();
        boolean wasShown = this.lastShown;
        this.lastShown = shown;
        // Nothing to animate until the view is attached
        if (viewRef.get() == null) {
            return;
        }
        if (shown
                && !wasShown) {

            // Animate the slide in
            Animator animator = sceneItem.showAnimator();
            Animator oldAnimator = this.currentAnimator;
            if (oldAnimator != null) {
                oldAnimator.cancel();
            }

            // Animate the new transition
            if (animator != null) {
                animator.start();
            }

            // Only allow one animator at a time
            this.currentAnimator = animator;

        } else if (!shown
                && wasShown) {

            // Animate the slide out
            Animator animator = sceneItem.hideAnimator();
            Animator oldAnimator = this.currentAnimator;
            if (oldAnimator != null) {
                oldAnimator.cancel();
            }

            // Start the new animator
            if (animator != null) {
                animator.start();
            }

            // Only allow one animator at a time
            this.currentAnimator = animator;
        }
    }

    /**
     * Both adding and removing a scene go through the same update.
     */
    @Override
    public final void onSceneOpened(Scene previous, Scene next) { this.updateAnimation(previous, next); }

    @Override
    public final void onSceneClosed(Scene previous, Scene next) { this.updateAnimation(previous, next); }
}
