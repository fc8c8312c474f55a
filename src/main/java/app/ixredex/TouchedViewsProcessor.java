/*
 * Collects weak references to views level by level from a view hierarchy, capped at 60 entries,
 * and builds a shared step describing a touched button. collectChildViews gathers one group's
 * children and queues child groups into a caller-given list; collectNestedChildViews repeats that
 * across a list of groups, so feeding each filled list back in walks one level deeper.
 * saveButtonImage saves a button drawable and reports the step asynchronously, with an image or a
 * text fallback. State accumulates across calls until reset replaces it.
 */
package app.ixredex;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.util.BitmapUtils;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.visualusersteps.a_2;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import steps.StepBuilder;
import usersteps.StepSink;

public final class TouchedViewsProcessor {

    public static TouchedViewsProcessor instance;
    /**
     * Caps childViews across all collect calls, not per group.
     */
    private static final int MAX_VIEWS_NUMBER = 60;
    public ArrayList childViews;
    public ArrayList rootGroups;
    public ArrayList groupRefs;
    public ArrayList nextLevelGroups;
    public ArrayList visitedGroups;
    /**
     * Shared with TabButtonListener, which writes its description before passing it on.
     */
    public StepBuilder step;
    public StringBuilder description;

    public interface StepCallback {
    }

    public TouchedViewsProcessor() {
        rootGroups = new ArrayList<>();
        childViews = new ArrayList<>();
        groupRefs = new ArrayList<>();
        nextLevelGroups = new ArrayList<>();
        visitedGroups = new ArrayList<>();
        description = new StringBuilder();
        step = new StepBuilder(1);
        reset();
    }

    /**
     * Replaces every collection and the step with fresh instances rather than clearing them, so
     * lists other code already holds keep their contents.
     */
    public void reset() {
        childViews = new ArrayList<>();
        rootGroups = new ArrayList<>();
        groupRefs = new ArrayList<>();
        nextLevelGroups = new ArrayList<>();
        visitedGroups = new ArrayList<>();
        description = new StringBuilder();
        step = new StepBuilder(1);
    }

    public void saveButtonImage(View view, Drawable drawable, a_2 stepsRecorder, StepCallback callback) {
        BitmapUtils.saveDrawableBitmap(drawable, System.currentTimeMillis(),
                new BitmapUtils.OnSaveBitmapCallback() {
                    @Override
                    public void onSuccess(Uri uri) {
                        // On success the step gets a fixed description and the saved file's last
                        // path segment as its image name, and the file is encrypted when the URI
                        // has a path.
                        step.description = "the button ";
                        uri.toString();
                        step.imageName = uri.getLastPathSegment();
                        if (uri.getPath() != null) {
                            InstabugCore.encrypt(uri.getPath());
                        }

                        ((StepSink) callback).addStep(stepsRecorder, step);
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        if (!(throwable == null || throwable.getMessage() == null)) {
                            InstabugSDKLogger.e("TouchedViewsProcessor", throwable.getMessage());
                        }
                        // Without an image, a non-empty content description is quoted; otherwise
                        // imageName is cleared and the generic text is used.
                        if (hasContentDescription(view)) {
                            step.description = String.format("the button \"%s\"", (CharSequence) view.getContentDescription());
                            ((StepSink) callback).addStep(stepsRecorder, step);
                            return;
                        }
                        step.description = "a button";
                        step.imageName = null;
                        ((StepSink) callback).addStep(stepsRecorder, step);
                    }
                });
    }

    public boolean hasContentDescription(View view) {
        return view.getContentDescription() != null && view.getContentDescription().length() > 0;
    }

    public void collectChildViews(ViewGroup viewGroup, List<WeakReference<ViewGroup>> groupRefs) {
        // Stops once childViews holds 60, so with 58 already stored only two children of a
        // five-child group are added.
        for (int i = 0; i < viewGroup.getChildCount() && childViews.size() < MAX_VIEWS_NUMBER; i++) {
            childViews.add(new WeakReference<>(viewGroup.getChildAt(i)));
            if (viewGroup.getChildAt(i) instanceof ViewGroup && groupRefs != null) {
                groupRefs.add(new WeakReference<>((ViewGroup) viewGroup.getChildAt(i)));
            }
        }
    }

    public void collectNestedChildViews(List<WeakReference<ViewGroup>> groups, List<WeakReference<ViewGroup>> lowerLevelGroups) {
        for (int i = 0; i < groups.size() && childViews.size() < MAX_VIEWS_NUMBER; i++) {
            // Groups already garbage-collected are skipped without counting against the cap.
            ViewGroup viewGroup = groups.get(i).get();
            if (viewGroup != null) {
                collectChildViews(viewGroup, lowerLevelGroups);
            }
        }
    }
}
