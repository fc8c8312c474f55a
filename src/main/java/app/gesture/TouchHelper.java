/*
 * Lets the user resize a survey container by dragging it, keeping state between touch events in
 * static fields shared by every caller. beginDrag finds the container, captures its starting
 * height into initialHeight when unset, and passes the event to handleTouch. On down it records
 * the touch point. On move it changes the height by the raw vertical distance since the last event
 * and may expand or collapse by comparing the height to initialHeight. On release it treats a
 * small movement as a tap, fires expand or collapse by ratio, or animates the height back.
 * initialHeight returns to -1 once a gesture resolves, so the next drag captures a fresh height.
 */
package app.gesture;

import android.animation.ValueAnimator;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

public final class TouchHelper {
    /**
     * Raw screen Y of the previous event; each move applies only the change since this value.
     */
    public static float lastY = -1.0F;
    /**
     * -1 means unset; otherwise it holds the height at the start of the drag, which all ratios are
     * measured against.
     */
    public static int initialHeight = -1;
    public static float downX;
    public static float downY;
    /**
     * Stored once by beginDrag; handleTouch uses its own parameter of the same name instead.
     */
    public static TouchHelper.SurveyFragmentListener callbacks;
    /**
     * True after a collapse or tap-expand, which keeps the release from resizing again or
     * animating back.
     */
    public static boolean dismissed;

    public static void handleTouch(MotionEvent event, boolean isBottomSheet, boolean isDescriptionExpanded, TouchHelper.SurveyFragmentListener callbacks, View mainView, ViewGroup.LayoutParams params) {
        boolean hasScrolled = false;
        // Other actions are ignored.
        switch(event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_UP:
                // Reset the stored height after release unless nothing changed
                boolean resetHeight = true;
                float upX = event.getX();
                float yUp = event.getY();
                float dx = Math.abs(downX - upX);
                float dy = Math.abs(downY - yUp);
                // Movement of at most 5 px on both axes is a tap; dx 3 and dy 6 is not.
                boolean isTap = !(dx > (float)5) && !(dy > (float)5);
                if (isTap && isBottomSheet && !dismissed && !isDescriptionExpanded) {
                    callbacks.onExpand();
                    dismissed = true;
                    initialHeight = -1;
                    hasScrolled = true;
                }

                if (!dismissed) {
                    float ratioFinal;
                    if (isBottomSheet) {
                        // A shrunk sheet collapses below 70 percent of its start height and
                        // otherwise animates back: from 1000, a height of 600 collapses and 800
                        // returns to 1000.
                        if (initialHeight != params.height && initialHeight > params.height) {
                            ratioFinal = (float)params.height / (float)initialHeight;
                            if (ratioFinal < 0.7F) {
                                dismissed = true;
                                callbacks.onCollapse();
                                initialHeight = -1;
                                resetHeight = hasScrolled;
                            } else {
                                animateHeight(mainView, params.height, initialHeight);
                            }
                        } else if (initialHeight != params.height && initialHeight < params.height) {
                            ratioFinal = (float)params.height / (float)initialHeight;
                            // Growing past 140 percent expands, so 1000 to 1500 expands while 1000
                            // to 1200 animates back.
                            if (ratioFinal > 1.4F) {
                                if (!isDescriptionExpanded) {
                                    callbacks.onExpand();
                                    initialHeight = -1;
                                }
                            } else {
                                animateHeight(mainView, params.height, initialHeight);
                            }
                        } else {
                            resetHeight = hasScrolled;
                        }
                    } else if (initialHeight != params.height && initialHeight > params.height) {
                        animateHeight(mainView, params.height, initialHeight);
                    } else {
                        resetHeight = hasScrolled;
                    }
                } else {
                    resetHeight = hasScrolled;
                }

                if (resetHeight) {
                    initialHeight = -1;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // With the description expanded, dragging down shrinks the view, and dragging up
                // grows it only while it is below initialHeight.
                if (isDescriptionExpanded) {
                    if (lastY < event.getRawY()) {
                        // Example: lastY 500, raw Y 520 and height 1000 give a height of 980.
                        params.height = (int)((float)params.height - (event.getRawY() - lastY));
                        mainView.setLayoutParams(params);
                        lastY = event.getRawY();
                    } else if (lastY > event.getRawY() && params.height < initialHeight) {
                        params.height = (int)((float)params.height + (lastY - event.getRawY()));
                        mainView.setLayoutParams(params);
                        lastY = event.getRawY();
                    }
                } else if (isBottomSheet) {
                    if (lastY < event.getRawY()) {
                        params.height = (int)((float)params.height - (event.getRawY() - lastY));
                        mainView.setLayoutParams(params);
                        lastY = event.getRawY();
                    } else if (lastY > event.getRawY()) {
                        params.height = (int)((float)params.height + (lastY - event.getRawY()));
                        mainView.setLayoutParams(params);
                        lastY = event.getRawY();
                    }
                } else if (lastY < event.getRawY()) {
                    params.height = (int)((float)params.height - (event.getRawY() - lastY));
                    mainView.setLayoutParams(params);
                    lastY = event.getRawY();
                } else if (lastY > event.getRawY()) {
                    if (params.height < initialHeight) {
                        params.height = (int)((float)params.height + (lastY - event.getRawY()));
                        mainView.setLayoutParams(params);
                    }

                    // lastY advances even when the height is capped, so upward movement beyond the
                    // start height is not applied later.
                    lastY = event.getRawY();
                }

                if (isBottomSheet) {
                    // A bottom sheet stretched past twice its start height expands, for example
                    // 1000 to 2100; initialHeight then resets so the next drag measures from the
                    // new height.
                    if (((float)params.height / (float)initialHeight) > 2.0F) {
                        if (!isDescriptionExpanded) {
                            callbacks.onExpand();
                            dismissed = false;
                            initialHeight = -1;
                        }
                    } else {
                        dismissed = false;
                    }
                } else if ((float)params.height / (float)initialHeight < 0.7F) {
                    dismissed = true;
                    callbacks.onCollapse();
                    initialHeight = -1;
                } else {
                    dismissed = false;
                }
        }
    }

    // Animates the view's height from one value to another
    public static void animateHeight(View nestedScrollView, int from, int to) {
        // Over 300 ms, each frame re-reads the view's layout params and sets their height to the
        // animated value.
        ValueAnimator resolveAnim = ValueAnimator.ofInt(from, to);
        ValueAnimator.AnimatorUpdateListener updateListener = new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public final void onAnimationUpdate(ValueAnimator it) {
                int animValue = (Integer) it.getAnimatedValue();
                ViewGroup.LayoutParams params = nestedScrollView.getLayoutParams();
                params.height = animValue;
                nestedScrollView.setLayoutParams(params);
            }

        };
        resolveAnim.addUpdateListener(updateListener);
        resolveAnim.setDuration(300L);
        resolveAnim.start();
    }

    public static void beginDrag(View touchEventView, MotionEvent event, boolean isBottomSheet, boolean isDescriptionExpanded, TouchHelper.SurveyFragmentListener surveyCallbacks) {
        // Only the first listener is kept in the static field; the current one is still passed to
        // handleTouch.
        if (callbacks == null) {
            callbacks = surveyCallbacks;
        }

        // A bottom sheet resizes the touched view's parent; otherwise the fourth ancestor is
        // resized, so every step of that ancestor chain must be a View.
        View mainView = isBottomSheet ? (View)touchEventView.getParent() : (View)touchEventView.getParent().getParent().getParent().getParent();
        ViewGroup.LayoutParams params = mainView.getLayoutParams();
        // Captured only when unset, so the height stays fixed as the reference for the whole drag.
        if (initialHeight == -1) {
            initialHeight = params.height;
        }

        handleTouch(event, isBottomSheet, isDescriptionExpanded, surveyCallbacks, mainView, params);
    }

    public interface SurveyFragmentListener {
        void onExpand();

        void onCollapse();
    }
}
