/*
 * Draws a draggable record button over the current activity's decor view, with pause/resume and
 * stop buttons that open next to it and a hint that is shown once. registerObservers subscribes
 * the lifecycle and configuration consumers, which call removeContainer and hideHint to detach the
 * overlay and showFab to rebuild every view for the current activity. The button position is
 * shared state: fabX/fabY and fabLayoutParams are written by FloatingButton.moveTo and read by
 * showFab, layoutActions, LayoutRunnable and onClick. A click starts recording through
 * RecordingCallback; the stop button or the time limit in timerRunnable calls stop, and release
 * resets everything.
 */
package screenrecord;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.library.Instabug;
import com.instabug.library.R;
import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.CurrentActivityLifeCycleEventBus;
import com.instabug.library.internal.media.AudioPlayer;
import com.instabug.library.internal.video.InternalScreenRecordHelper;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.util.LocaleUtils;

import java.util.Locale;

import configevents.ConfigurationChangedEvent;
import fabviews.RecordingControlView;
import fabviews.RecordingFabBase;
import fabviews.StopButtonView;
import hintview.RecordingHintView;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import recordingpause.RecordingPauseHelper;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

public final class ScreenRecordingFab implements View.OnClickListener {
    /**
     * Holds both observer subscriptions from registerObservers and the current stoppable
     * subscription; release clears them all at once.
     */
    public final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable stoppableDisposable;
    public final ScreenRecordingFab.RecordingCallback recordingCallback;
    /**
     * Shared params of the floating button, kept in step by FloatingButton.setLayoutParams. When
     * null, showFab starts at the configured corner; otherwise it reuses the last position.
     */
    public FrameLayout.LayoutParams fabLayoutParams;
    public RecordingHintView hintView;
    public FrameLayout container;
    public FloatingButton floatingButton;
    public RecordingControlView recordingControlView;
    public StopButtonView stopButtonView;
    /**
     * Last position given to moveTo, in container pixels; SnapAnimator interpolates from it and
     * snapToEdge compares it with half the screen size.
     */
    public int fabX = 0;
    public int fabY = 0;
    public int fabSize;
    public int miniFabSize;
    public float density;
    /**
     * Screen size in pixels, set by the lifecycle and configuration consumers before showFab;
     * moveTo derives the right and bottom margins from it.
     */
    public int screenWidth = 0;
    public int screenHeight = 0;
    public int orientation = 0;
    /**
     * Full display width from getRealMetrics; moveTo compares it with screenWidth to detect a gap
     * between the real width and the usable width.
     */
    public int realScreenWidth = 0;
    public int actionsSpacing;
    /**
     * Corner snap targets in pixels: rightEdgeX and bottomEdgeY are the screen size minus fabSize
     * and actionsSpacing, and topEdgeY is the top of the visible display frame.
     */
    public int rightEdgeX;
    public int topEdgeY;
    public int bottomEdgeY;
    public long recordingStartTime;
    /**
     * Set by the first click and cleared by the stop button, the time limit or release; it gates
     * the start in onClick, the stop button and the timer.
     */
    public boolean recording = false;
    public boolean actionsShown = false;
    /**
     * Set when showFab adds the hint; while it is true no further hint is added, and hideHint
     * clears it.
     */
    public boolean hintShown;
    /**
     * Survives showFab rebuilds so the new control view shows the button that matches the current
     * pause state.
     */
    public boolean recordingResumed = true;
    /**
     * Created with no Looper argument, so it posts to the looper of the thread that constructs
     * this object.
     */
    public final Handler timerHandler = new Handler();
    /**
     * Ticks once a second while recording, updating the timer text and stopping at the limit. It
     * stops ticking once recording is false or the limit has been reached.
     */
    public final Runnable timerRunnable = new Runnable() {
        @Override
        public final void run() {
            if (ScreenRecordingFab.this.recording) {
                // Elapsed time since recordingStartTime; e.g. 31000 ms is over the limit, so stop
                // is called once and no further tick is posted.
                long currentTimeMillis = System.currentTimeMillis() - ScreenRecordingFab.this.recordingStartTime;
                RecordingFabBase recordingFabBase = ScreenRecordingFab.this.floatingButton;
                if (recordingFabBase != null) {
                    recordingFabBase.setTimerText(AudioPlayer.getFormattedDurationText(currentTimeMillis), true);
                }
                // Recording is limited to 30 seconds
                if (currentTimeMillis > 30000) {
                    ScreenRecordingFab.this.recordingCallback.stop();
                    ScreenRecordingFab.this.recording = false;
                    return;
                }
                // Reposts itself one second later; removeCallbacks on timerHandler breaks the
                // loop.
                ScreenRecordingFab.this.timerHandler.postDelayed(this, 1000);
            }
        }
    };

    public interface RecordingCallback {
        void start();

        void stop();
    }

    public ScreenRecordingFab(RecordingCallback recordingCallback) {
        this.recordingCallback = recordingCallback;
    }

    /**
     * Each call adds a new pair of subscriptions, which stays active until release clears
     * disposables; the consumers then drive showFab, removeContainer and hideHint.
     */
    public final void registerObservers() {
        this.disposables.add(CurrentActivityLifeCycleEventBus.getInstance().subscribe(new LifecycleConsumer(this)));
        this.disposables.add(ConfigurationChangedEvent.getEventBus().subscribe(new ConfigChangeConsumer(this)));
    }

    /**
     * Rebuilds every overlay view for the activity and adds a new full-screen container to its
     * decor view. width and height are the screen size in pixels, and both consumers pass
     * screenWidth and screenHeight. Only the old container's children are removed here; detaching
     * the old container from its parent is left to removeContainer.
     */
    public final void showFab(Activity activity, int width, int height) {
        ViewGroup viewGroup = this.container;
        if (viewGroup != null) {
            viewGroup.removeAllViews();
        }
        this.container = new FrameLayout(activity);
        this.orientation = activity.getResources().getConfiguration().orientation;
        Rect rect = new Rect();
        // The visible frame's top lies below the screen decorations above the window, such as a
        // status bar, and becomes topEdgeY.
        activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int visibleTop = rect.top;
        this.density = activity.getResources().getDisplayMetrics().density;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        this.realScreenWidth = displayMetrics.widthPixels;
        // getDimension returns pixels; the casts drop any fraction.
        this.fabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        this.miniFabSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        this.actionsSpacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);
        // e.g. width 1080, fabSize 168 and actionsSpacing 48 give rightEdgeX 864, which leaves a
        // spacing-wide gap at the right edge.
        int edgeOffset = this.fabSize + this.actionsSpacing;
        this.rightEdgeX = width - edgeOffset;
        this.topEdgeY = visibleTop;
        this.bottomEdgeY = height - edgeOffset;
        this.hintView = new RecordingHintView(activity);
        RecordingHintView recordingHintView = this.hintView;
        Locale locale = InstabugCore.getLocale(Instabug.getApplicationContext());
        int hintResId = R.string.instabug_str_video_recording_hint;
        HeapInternal.suppress_android_widget_TextView_setText(recordingHintView,
                LocaleUtils.getLocaleStringResource(locale, hintResId, Instabug.getApplicationContext()));
        this.recordingControlView = new RecordingControlView(activity);
        RecordingControlView recordingControlView = this.recordingControlView;
        // Visibility 0 is VISIBLE and 8 is GONE, so the pause control is hidden where pausing is
        // not supported.
        if (!RecordingPauseHelper.isPauseSupported() && recordingControlView.getVisibility() == 0) {
            recordingControlView.setVisibility(8);
        }
        if (this.recordingResumed) {
            this.recordingControlView.showPauseButton();
        } else {
            this.recordingControlView.showResumeButton();
        }
        this.recordingControlView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                Context applicationContext = Instabug.getApplicationContext();
                if (applicationContext != null) {
                    RecordingControlView controlView = ScreenRecordingFab.this.recordingControlView;
                    if (controlView != null) {
                        // After the displayed button is swapped, paused picks the action: true
                        // pauses and clears recordingResumed; false, or a missing control view,
                        // resumes and sets it.
                        if (controlView.paused) {
                            controlView.showPauseButton();
                        } else {
                            controlView.showResumeButton();
                        }
                        if (controlView.paused) {
                            RecordingPauseHelper.pause(applicationContext);
                            ScreenRecordingFab.this.recordingResumed = false;
                            return;
                        }
                    }
                    RecordingPauseHelper.resume(applicationContext);
                    ScreenRecordingFab.this.recordingResumed = true;
                }
            }
        });
        this.stopButtonView = new StopButtonView(activity);
        // Each showFab call replaces the previous stoppable subscription in disposables; release
        // clears it together with the rest.
        if (this.stoppableDisposable != null) {
            this.disposables.remove(this.stoppableDisposable);
        }
        // The consumer sets the stop button's enabled state from each Boolean emission, reading
        // stopButtonView at that moment so it follows the newest instance.
        this.stoppableDisposable = InternalScreenRecordHelper.getInstance().getIsStoppableObservable().D(new Consumer() {
            @Override
            public final void accept(Object o) throws Exception {
                Boolean isStoppable = (Boolean) o;
                StopButtonView stopButton = ScreenRecordingFab.this.stopButtonView;
                if (stopButton != null) {
                    stopButton.setEnabled(isStoppable);
                }
            }
        }, Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION);
        this.disposables.add(this.stoppableDisposable);
        this.stopButtonView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
                // Acts only while recording: it detaches the overlay, asks the callback to stop
                // and cancels pending timer ticks.
                if (ScreenRecordingFab.this.recording) {
                    ScreenRecordingFab.this.removeContainer();
                    RecordingCallback callback = ScreenRecordingFab.this.recordingCallback;
                    if (callback != null) {
                        callback.stop();
                    }
                    ScreenRecordingFab.this.recording = false;
                    ScreenRecordingFab.this.timerHandler.removeCallbacks(ScreenRecordingFab.this.timerRunnable);
                }
            }
        });
        this.floatingButton = new FloatingButton(activity);
        // First placement, or placement after the configuration consumer cleared the params: a
        // fabSize box with gravity 51 (TOP | LEFT) is moved to the configured corner, and any
        // other value falls back to bottom-right.
        if (this.fabLayoutParams == null) {
            int size = this.fabSize;
            this.fabLayoutParams = new FrameLayout.LayoutParams(size, size, 51);
            this.floatingButton.setLayoutParams(this.fabLayoutParams);
            switch (InvocationManager.getInstance().getCurrentInvocationSettings().getVideoRecordingButtonPosition()) {
                case BOTTOM_RIGHT:
                    this.floatingButton.moveTo(this.rightEdgeX, this.bottomEdgeY);
                    break;
                case BOTTOM_LEFT:
                    this.floatingButton.moveTo(0, this.bottomEdgeY);
                    break;
                case TOP_LEFT:
                    this.floatingButton.moveTo(0, this.topEdgeY);
                    break;
                case TOP_RIGHT:
                    this.floatingButton.moveTo(this.rightEdgeX, this.topEdgeY);
                    break;
                default:
                    this.floatingButton.moveTo(this.rightEdgeX, this.bottomEdgeY);
                    break;
            }
        } else {
            // Reused params: the kept fabX/fabY is reapplied with margins against the new width
            // and height, and then the button snaps to the nearest corner.
            float scaledX = ((float) (this.fabX * width)) / width;
            float scaledY = ((float) (this.fabY * height)) / height;
            this.fabX = Math.round(scaledX);
            this.fabY = Math.round(scaledY);
            FrameLayout.LayoutParams layoutParams = this.fabLayoutParams;
            layoutParams.leftMargin = this.fabX;
            layoutParams.rightMargin = width - this.fabX;
            layoutParams.topMargin = this.fabY;
            layoutParams.bottomMargin = height - this.fabY;
            this.floatingButton.setLayoutParams(layoutParams);
            this.floatingButton.snapToEdge();
        }
        // The hint is added only when not recording, not already shown, and with the button off
        // the left edge, because LayoutRunnable places the hint to the button's left.
        if (!this.recording && this.fabLayoutParams != null && !this.hintShown && this.fabLayoutParams.leftMargin != 0) {
            this.hintShown = true;
            // -2 is WRAP_CONTENT; LayoutRunnable, posted to the hint, fills in the margins later
            // from the hint's measured size.
            FrameLayout.LayoutParams hintParams = new FrameLayout.LayoutParams(-2, -2);
            RecordingHintView recordingHintView2 = this.hintView;
            if (recordingHintView2 != null) {
                recordingHintView2.setLayoutParams(hintParams);
                this.hintView.post(new LayoutRunnable(this, hintParams));
            }
            ViewGroup viewGroup2 = this.container;
            if (viewGroup2 != null) {
                RecordingHintView recordingHintView3 = this.hintView;
                if (recordingHintView3 != null) {
                    viewGroup2.addView(recordingHintView3);
                }
            }
        }
        this.floatingButton.setOnClickListener(this);
        this.container.addView(this.floatingButton);
        // Rebuilding mid-recording keeps the recording look on the new button. The container then
        // goes onto the decor view at -1 (MATCH_PARENT) size, and the decor view must be a
        // FrameLayout or the cast throws.
        RecordingFabBase.RecordingState recordingState = this.recording
                ? RecordingFabBase.RecordingState.RECORDING : RecordingFabBase.RecordingState.STOPPED;
        RecordingFabBase recordingFabBase = this.floatingButton;
        if (recordingFabBase != null) {
            recordingFabBase.setRecordingState(recordingState);
        }
        ((FrameLayout) activity.getWindow().getDecorView()).addView(this.container, new ViewGroup.LayoutParams(-1, -1));
    }

    /**
     * Clears all subscriptions, so lifecycle events stop bringing the overlay back; it also resets
     * the flags, cancels timer ticks and drops the view references. It does not call the callback,
     * and it leaves fabLayoutParams and hintShown as they are.
     */
    public final void release() {
        this.disposables.clear();
        this.recording = false;
        this.recordingResumed = true;
        this.actionsShown = false;
        this.timerHandler.removeCallbacks(this.timerRunnable);
        removeContainer();
        this.floatingButton = null;
        this.container = null;
        this.recordingControlView = null;
        this.stopButtonView = null;
        this.hintView = null;
    }

    /**
     * Each removal is skipped when the container or that view is null; actionsShown is cleared
     * either way.
     */
    public final void hideActions() {
        ViewGroup viewGroup = this.container;
        if (!(viewGroup == null || this.recordingControlView == null)) {
            viewGroup.removeView(this.recordingControlView);
        }
        ViewGroup viewGroup2 = this.container;
        if (!(viewGroup2 == null || this.stopButtonView == null)) {
            viewGroup2.removeView(this.stopButtonView);
        }
        this.actionsShown = false;
    }

    /**
     * Detaches the container from its parent but keeps the reference and its children, so
     * hideHint, hideActions and a later showFab still find them; it does nothing when the
     * container is null.
     */
    public final void removeContainer() {
        View view = this.container;
        if (view != null) {
            view.setOnClickListener(null);
            if (this.container.getParent() != null && (this.container.getParent() instanceof ViewGroup)) {
                ((ViewGroup) this.container.getParent()).removeView(this.container);
            }
        }
    }

    /**
     * Clearing hintShown lets a later showFab add the hint again while not recording.
     */
    public final void hideHint() {
        if (this.hintShown) {
            this.hintShown = false;
            ViewGroup viewGroup = this.container;
            if (viewGroup != null) {
                RecordingHintView recordingHintView = this.hintView;
                if (recordingHintView != null) {
                    viewGroup.removeView(recordingHintView);
                }
            }
        }
    }

    /**
     * Lays out the control and stop buttons in a column beside the floating button, each inset by
     * half the size difference to center it; e.g. fabSize 168 and miniFabSize 120 give an inset of
     * 24.
     */
    public final void layoutActions() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(this.miniFabSize, this.miniFabSize);
        FrameLayout.LayoutParams layoutParams2 = this.fabLayoutParams;
        if (layoutParams2 != null) {
            layoutParams.leftMargin = layoutParams2.leftMargin + ((this.fabSize - this.miniFabSize) / 2);
            layoutParams.rightMargin = this.fabLayoutParams.rightMargin + ((this.fabSize - this.miniFabSize) / 2);
        }
        FrameLayout.LayoutParams layoutParams3 = null;
        if (this.stopButtonView != null && this.fabLayoutParams != null) {
            // Built only when both the stop view and the fab params exist, and sized from the stop
            // view's current width and height.
            layoutParams3 = new FrameLayout.LayoutParams(this.stopButtonView.getWidth(), this.stopButtonView.getHeight());
            FrameLayout.LayoutParams layoutParams4 = this.fabLayoutParams;
            layoutParams3.leftMargin = layoutParams4.leftMargin + ((this.fabSize - this.miniFabSize) / 2);
            layoutParams3.rightMargin = this.fabLayoutParams.rightMargin + ((this.fabSize - this.miniFabSize) / 2);
        }
        // Stack the actions above the button when there is room, otherwise below it
        int threshold = (this.actionsSpacing * 2 + this.miniFabSize) * 2;
        // e.g. actionsSpacing 48 and miniFabSize 120 give a threshold of 432; a topMargin of 1000
        // then puts the stop button 168 above it and the control 336 above it.
        FrameLayout.LayoutParams layoutParams5 = this.fabLayoutParams;
        if (layoutParams5 != null) {
            if (layoutParams5.topMargin > threshold) {
                if (layoutParams3 != null) {
                    layoutParams3.topMargin = this.fabLayoutParams.topMargin - (this.miniFabSize + this.actionsSpacing);
                }
                layoutParams.topMargin = (this.fabLayoutParams.topMargin - (this.miniFabSize + this.actionsSpacing))
                        - (this.miniFabSize + this.actionsSpacing);
            } else {
                if (layoutParams3 != null) {
                    layoutParams3.topMargin = this.fabLayoutParams.topMargin + this.fabSize + this.actionsSpacing;
                }
                layoutParams.topMargin = this.fabLayoutParams.topMargin + this.fabSize + this.actionsSpacing
                        + this.miniFabSize + this.actionsSpacing;
            }
        }
        RecordingControlView recordingControlView = this.recordingControlView;
        if (recordingControlView != null) {
            recordingControlView.setLayoutParams(layoutParams);
        }
        StopButtonView stopButtonView = this.stopButtonView;
        if (stopButtonView != null && layoutParams3 != null) {
            stopButtonView.setLayoutParams(layoutParams3);
        }
    }

    /**
     * Toggles the actions and, on the first click, starts recording; every click closes the hint.
     * Actions open when the params are null, or when the button is within 20 px of a side edge and
     * within 20 px of the top or bottom edge; e.g. leftMargin 860 with rightEdgeX 864 passes the
     * side test.
     */
    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        if (this.actionsShown) {
            hideActions();
        } else {
            FrameLayout.LayoutParams layoutParams = this.fabLayoutParams;
            // Actions are only shown while the button sits near a corner
            if (layoutParams == null || (Math.abs(layoutParams.leftMargin) <= 20
                    || Math.abs(this.fabLayoutParams.leftMargin - this.rightEdgeX) <= 20)
                    && (Math.abs(this.fabLayoutParams.topMargin - this.topEdgeY) <= 20
                    || Math.abs(this.fabLayoutParams.topMargin - this.bottomEdgeY) <= 20)) {
                layoutActions();
                View controlView = this.recordingControlView;
                // addView would throw for a child that still has a parent, so each action view is
                // detached first.
                if (controlView != null && controlView.getParent() != null) {
                    ((ViewGroup) this.recordingControlView.getParent()).removeView(this.recordingControlView);
                }
                ViewGroup viewGroup = this.container;
                if (viewGroup != null) {
                    RecordingControlView recordingControlView = this.recordingControlView;
                    if (recordingControlView != null) {
                        viewGroup.addView(recordingControlView);
                    }
                }
                View stopView = this.stopButtonView;
                if (stopView != null && stopView.getParent() != null) {
                    ((ViewGroup) this.stopButtonView.getParent()).removeView(this.stopButtonView);
                }
                ViewGroup viewGroup2 = this.container;
                if (viewGroup2 != null) {
                    StopButtonView stopButtonView = this.stopButtonView;
                    if (stopButtonView != null) {
                        viewGroup2.addView(stopButtonView);
                    }
                }
                this.actionsShown = true;
            }
        }
        // Starts only once: later clicks just toggle the actions until recording is cleared.
        if (!this.recording) {
            RecordingFabBase recordingFabBase = this.floatingButton;
            if (recordingFabBase != null) {
                recordingFabBase.setTimerText("00:00", true);
            }
            this.recording = true;
            RecordingCallback callback = this.recordingCallback;
            if (callback != null) {
                callback.start();
            }
            RecordingFabBase recordingFabBase2 = this.floatingButton;
            if (recordingFabBase2 != null) {
                recordingFabBase2.setRecordingState(RecordingFabBase.RecordingState.RECORDING);
            }
        }
        hideHint();
    }

    /**
     * Handles drag, tap and fling for the record button. Each setLayoutParams call also stores the
     * params in fabLayoutParams, so moveTo's edits and the outer object's reads share one
     * instance.
     */
    public final class FloatingButton extends RecordingFabBase {
        public GestureDetector gestureDetector;
        public long touchDownTime;
        public boolean dragging = false;
        /**
         * Previous raw pointer position; move deltas are measured from it, and it is updated after
         * every event the fling detector does not consume.
         */
        public float lastRawX;
        public float lastRawY;
        public SnapAnimator snapAnimator;

        /**
         * Moves the button toward the target over 400 ms on the main looper, reposting itself
         * until done and stopping once the button is detached. Each frame starts from the position
         * the previous frame set, so the motion eases out and lands on the target when the
         * fraction reaches 1.
         */
        public final class SnapAnimator implements Runnable {
            public final Handler handler = new Handler(Looper.getMainLooper());
            public long startTime;
            public float targetX;
            public float targetY;

            @Override
            public final void run() {
                if (FloatingButton.this.getParent() != null) {
                    float min = Math.min(1.0f, ((float) (System.currentTimeMillis() - this.startTime)) / 400.0f);
                    ScreenRecordingFab fab = ScreenRecordingFab.this;
                    int startX = fab.fabX;
                    int startY = fab.fabY;
                    FloatingButton.this.moveTo((int) (startX + (this.targetX - startX) * min),
                            (int) (startY + (this.targetY - startY) * min));
                    if (min < 1.0f) {
                        this.handler.post(this);
                    }
                }
            }
        }

        public FloatingButton(Context context) {
            super(context);
            this.gestureDetector = new GestureDetector(context, new FlingListener());
            this.snapAnimator = new SnapAnimator();
            setId(R.id.instabug_floating_button);
        }

        /**
         * Records the position even when there are no params; with params, it sets margins against
         * screenWidth and screenHeight. In landscape (orientation 2), when the real width is
         * larger than screenWidth, 48 dp is added to rightMargin, e.g. 144 px at density 3.
         */
        public final void moveTo(int x, int y) {
            ScreenRecordingFab.this.fabX = x;
            ScreenRecordingFab.this.fabY = y;
            if (ScreenRecordingFab.this.fabLayoutParams != null) {
                FrameLayout.LayoutParams layoutParams = ScreenRecordingFab.this.fabLayoutParams;
                layoutParams.leftMargin = x;
                layoutParams.rightMargin = ScreenRecordingFab.this.screenWidth - x;
                if (ScreenRecordingFab.this.orientation == 2
                        && ScreenRecordingFab.this.realScreenWidth > ScreenRecordingFab.this.screenWidth) {
                    layoutParams.rightMargin = (int) (((float) layoutParams.rightMargin) + (ScreenRecordingFab.this.density * 48.0f));
                }
                layoutParams.topMargin = y;
                layoutParams.bottomMargin = ScreenRecordingFab.this.screenHeight - y;
                setLayoutParams(layoutParams);
            }
        }

        @Override
        public void setLayoutParams(ViewGroup.LayoutParams layoutParams) {
            ScreenRecordingFab.this.fabLayoutParams = (FrameLayout.LayoutParams) layoutParams;
            super.setLayoutParams(layoutParams);
        }

        @Override
        public final boolean onTouchEvent(MotionEvent motionEvent) {
            GestureDetector gestureDetector = this.gestureDetector;
            boolean diagonalMove = false;
            if (gestureDetector != null ? gestureDetector.onTouchEvent(motionEvent) : false) {
                snapToEdge();
            } else {
                float rawX = motionEvent.getRawX();
                float rawY = motionEvent.getRawY();
                int action = motionEvent.getAction();
                if (action == 0) {
                    this.touchDownTime = System.currentTimeMillis();
                    SnapAnimator snapAnimator = this.snapAnimator;
                    if (snapAnimator != null) {
                        snapAnimator.handler.removeCallbacks(snapAnimator);
                    }
                    this.dragging = true;
                } else if (action == 1) {
                    if (System.currentTimeMillis() - this.touchDownTime < 200) {
                        performClick();
                    }
                    this.dragging = false;
                    snapToEdge();
                } else if (action == 2 && this.dragging) {
                    float deltaX = rawX - this.lastRawX;
                    float deltaY = rawY - this.lastRawY;
                    float newY = ((float) ScreenRecordingFab.this.fabY) + deltaY;
                    // Moves that would bring the top to 50 px or less are dropped while lastRawX/Y
                    // still advance, so that part of the gesture is lost.
                    if (newY > 50.0f) {
                        moveTo((int) (((float) ScreenRecordingFab.this.fabX) + deltaX), (int) newY);
                        ScreenRecordingFab.this.layoutActions();
                        // A product of deltas beyond ±1 counts as diagonal and closes open
                        // actions; e.g. dx 3 and dy 2 give 6, while a purely horizontal move gives
                        // 0 and keeps them open.
                        if (ScreenRecordingFab.this.actionsShown
                                && ((deltaX != 0.0f && deltaY != 0.0f && deltaX * deltaY > 1.0f) || deltaX * deltaY < -1.0f)) {
                            diagonalMove = true;
                        }
                        if (diagonalMove) {
                            ScreenRecordingFab.this.hideActions();
                        }
                        ScreenRecordingFab.this.hideHint();
                    }
                    if (!this.dragging && ScreenRecordingFab.this.fabLayoutParams != null) {
                        int abs = Math.abs(ScreenRecordingFab.this.fabLayoutParams.rightMargin);
                        int abs2 = Math.abs(ScreenRecordingFab.this.fabLayoutParams.topMargin
                                - (getContext().getResources().getDisplayMetrics().heightPixels / 2));
                        if (abs < 50 && abs2 < 250) {
                            snapToEdge();
                        }
                    }
                }
                this.lastRawX = rawX;
                this.lastRawY = rawY;
            }
            return true;
        }

        /**
         * Chooses the corner of the quadrant that holds fabX/fabY; e.g. with screenWidth 1080,
         * fabX 600 is at least 540, so targetX is rightEdgeX. It then resets the animator's start
         * time and posts it.
         */
        public final void snapToEdge() {
            int targetX;
            int targetY;
            if (ScreenRecordingFab.this.fabX >= ScreenRecordingFab.this.screenWidth / 2) {
                targetX = ScreenRecordingFab.this.rightEdgeX;
            } else {
                targetX = 0;
            }
            if (ScreenRecordingFab.this.fabY >= ScreenRecordingFab.this.screenHeight / 2) {
                targetY = ScreenRecordingFab.this.bottomEdgeY;
            } else {
                targetY = ScreenRecordingFab.this.topEdgeY;
            }
            SnapAnimator snapAnimator = this.snapAnimator;
            if (snapAnimator != null) {
                snapAnimator.targetX = (float) targetX;
                snapAnimator.targetY = (float) targetY;
                snapAnimator.startTime = System.currentTimeMillis();
                snapAnimator.handler.post(snapAnimator);
            }
        }
    }

    /**
     * Claims a fling only when it is mostly downward: under 90 px sideways and over 90 px down.
     * For example, dx 30 and dy 200 qualify, so onTouchEvent snaps instead of tracking the event.
     */
    public static final class FlingListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY) {
            return Math.abs(motionEvent2.getX() - motionEvent.getX()) < 90.0f && motionEvent2.getY() - motionEvent.getY() > 90.0f;
        }
    }
}
