/*
 * Finishes the activity it receives as an untyped object, then clears the manager's held activity;
 * KnowledgeManager.close uses it for its final step.
 */
package knowledge.ui;

import androidx.appcompat.app.AppCompatActivity;

import functional.Consumer;

public final class ActivityCloser implements Consumer {
    public final KnowledgeManager controller;

    @Override
    public final void close(Object o) {
        ((AppCompatActivity) o).finish();
        controller.activityRef.clear();
    }

    public ActivityCloser(KnowledgeManager controller) {
        this.controller = controller;
    }
}
