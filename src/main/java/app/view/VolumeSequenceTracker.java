/*
 * Watches volume-key presses on tracked activities' windows and, once the presses match all of
 * KEY_SEQUENCE, notifies the registered eventClient. onEvent records each created activity and,
 * while enabled is true, replaces its window callback with a WindowCallbackWrapper; stopTracking
 * puts the original callbacks back. Each wrapper forwards every call to the original callback, and
 * after key and touch dispatch it also runs handleKeyEvent or stores the raw touch position.
 * keyHistory, the main-thread handler and clearKeysTask live on the outer tracker, so every
 * wrapper it creates shares them, and a 15-second timer empties a partly typed sequence.
 */
package app.view;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.KeyboardShortcutGroup;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import com.heapanalytics.android.eventdef.n_2;

import app.events.EventSubscriber;
import app.events.FatalErrorHandler;
import app.events.LifecycleEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.WeakHashMap;

/**
 * Our heuristic for recognizing that the user has asked us to pair with the EV server is watching to
 * see if they press the volume up/down keys in a given pattern: 3 ups, 3 downs, 3 ups and then 3 downs.
 */
public final class VolumeSequenceTracker implements ViewTracker, EventSubscriber {
    /**
     * Single shared instance; each wrapper is an inner object bound to the tracker that created
     * it, so it reads and writes that tracker's fields.
     */
    public static final VolumeSequenceTracker instance = new VolumeSequenceTracker();

    /**
     * Read only when an activity is created; turning it on does not wrap activities that are
     * already recorded, and stopTracking resets it to false.
     */
    public boolean enabled = false;

    /**
     * NaN means no touch has been seen since construction or the last stopTracking; otherwise this
     * holds the raw screen coordinate of the latest touch dispatch.
     */
    public float lastTouchX = Float.NaN;

    public float lastTouchY = Float.NaN;

    /**
     * Weak keys let destroyed activities be collected even if ACTIVITY_DESTROYED never arrives. A
     * null value means the activity was seen but is not wrapped, either because tracking was off
     * at creation or because stopTracking restored it.
     */
    public WeakHashMap<Activity, VolumeSequenceTracker.WindowCallbackWrapper> activityCallbacks = new WeakHashMap<>();
    /**
     * When non-null it is cast to b_2 without a check, so any other EventListener makes
     * handleKeyEvent throw ClassCastException, which the wrapper passes to FatalErrorHandler.
     */
    public EventListener eventClient = null;

    /**
     * Wraps an existing window callback, checking for volume key presses, recording touch positions
     * and delegating everything to the original callback.
     *
     * If the entire pattern is matched, the registered client is notified.
     */
    public final class WindowCallbackWrapper implements Window.Callback {
        /**
         * The window's original callback; stopTracking reinstalls it, so it must be the exact
         * callback this wrapper replaced.
         */
        public Window.Callback delegate;

        /**
         * Wraps the given callback, which must not be null.
         */
        public WindowCallbackWrapper(Window.Callback inner) {
            // onEvent builds the wrapper before installing it, so a null callback throws here and
            // the window keeps its original callback instead of a wrapper whose every forwarded
            // call would fail.
            Objects.requireNonNull(inner, "Inner callback cannot be null");
            this.delegate = inner;
        }

        @Override
        public boolean dispatchKeyEvent(KeyEvent event) {
            // The original callback runs first and its result is returned unchanged, so pattern
            // tracking never changes whether the key counts as consumed.
            boolean res = delegate.dispatchKeyEvent(event);
            try {
                // Tracking errors go to FatalErrorHandler instead of escaping into window
                // dispatch; ThreadDeath is rethrown so that thread stops still propagate.
                handleKeyEvent(event);
            } catch (ThreadDeath ok) {
                throw ok;
            } catch (Throwable t) {
                FatalErrorHandler.disableOnError(t);
            }
            return res;
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent event) {
            boolean res = delegate.dispatchTouchEvent(event);
            try {
                // Raw coordinates are relative to the screen, not the view; they are recorded
                // after the delegate runs, for every touch action type.
                lastTouchX = event.getRawX();
                lastTouchY = event.getRawY();
            } catch (ThreadDeath ok) {
                throw ok;
            } catch (Throwable t) {
                FatalErrorHandler.disableOnError(t);
            }
            return res;
        }

        @Override
        public boolean dispatchTrackballEvent(MotionEvent event) {
            return delegate.dispatchTrackballEvent(event);
        }

        @Override
        public boolean dispatchGenericMotionEvent(MotionEvent event) {
            return delegate.dispatchGenericMotionEvent(event);
        }

        @Override
        public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
            return delegate.dispatchPopulateAccessibilityEvent(event);
        }

        @Override
        public View onCreatePanelView(int featureId) {
            return delegate.onCreatePanelView(featureId);
        }

        @Override
        public boolean onCreatePanelMenu(int featureId, Menu menu) {
            return delegate.onCreatePanelMenu(featureId, menu);
        }

        @Override
        public boolean onPreparePanel(int featureId, View view, Menu menu) {
            return delegate.onPreparePanel(featureId, view, menu);
        }

        @Override
        public boolean onMenuOpened(int featureId, Menu menu) {
            return delegate.onMenuOpened(featureId, menu);
        }

        @Override
        public boolean onMenuItemSelected(int featureId, MenuItem item) {
            return delegate.onMenuItemSelected(featureId, item);
        }

        @Override
        public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
            delegate.onWindowAttributesChanged(attrs);
        }

        @Override
        public void onContentChanged() {
            delegate.onContentChanged();
        }

        @Override
        public void onWindowFocusChanged(boolean hasFocus) {
            delegate.onWindowFocusChanged(hasFocus);
        }

        @Override
        public void onAttachedToWindow() {
            delegate.onAttachedToWindow();
        }

        @Override
        public void onDetachedFromWindow() {
            delegate.onDetachedFromWindow();
        }

        @Override
        public void onPanelClosed(int featureId, Menu menu) {
            delegate.onPanelClosed(featureId, menu);
        }

        @Override
        public boolean onSearchRequested(SearchEvent searchEvent) {
            return delegate.onSearchRequested(searchEvent);
        }

        @Override
        public boolean onSearchRequested() {
            return delegate.onSearchRequested();
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
            return delegate.onWindowStartingActionMode(callback);
        }

        @Override
        public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
            return delegate.onWindowStartingActionMode(callback, type);
        }

        @Override
        public void onActionModeStarted(ActionMode mode) {
            delegate.onActionModeStarted(mode);
        }

        @Override
        public void onActionModeFinished(ActionMode mode) {
            delegate.onActionModeFinished(mode);
        }

        @Override
        public boolean dispatchKeyShortcutEvent(KeyEvent event) {
            return delegate.dispatchKeyShortcutEvent(event);
        }

        @Override
        public void onPointerCaptureChanged(boolean hasCapture) {
            delegate.onPointerCaptureChanged(hasCapture);
        }

        @Override
        public void onProvideKeyboardShortcuts(List<KeyboardShortcutGroup> data, Menu menu, int deviceId) {
            delegate.onProvideKeyboardShortcuts(data, menu, deviceId);
        }

        /**
         * Only key-down events of the two volume keys reach the matching logic, so key-up events
         * are ignored, while each auto-repeated key-down of a held volume key counts as another
         * press.
         */
        public void handleKeyEvent(KeyEvent keyEvent) {
            if (keyEvent.getAction() != KeyEvent.ACTION_DOWN) {
                return;
            }
            if (keyEvent.getKeyCode() != KeyEvent.KEYCODE_VOLUME_DOWN &&
                    keyEvent.getKeyCode() != KeyEvent.KEYCODE_VOLUME_UP) {
                return;
            }

            // The accumulator starts getting populated once the user has begun the volume button key sequence.
            // If they don't complete it within our timeout, we then flush the accumulator.
            if (keyHistory.isEmpty()) {
                // The timer starts only on the first press of an attempt, so the whole sequence
                // must be finished within 15 seconds of that first press, not of the latest one.
                handler.postDelayed(clearKeysTask, 15000);
            }
            keyHistory.add(keyEvent.getKeyCode());

            // Check if this new keypress still matches our target pattern matching the beginning part
            boolean keysMatch = true;
            int i;
            // Each press re-checks the whole history against the start of the pattern. For
            // example, UP, UP, DOWN fails at index 2 because KEY_SEQUENCE[2] is UP, so the history
            // is cleared and that DOWN does not start a new attempt. The history is cleared once
            // it is complete, so it never grows past KEY_SEQUENCE.length and the index stays in
            // bounds.
            for (i = 0; i < keyHistory.size(); i++) {
                // If any mismatches at this point, we reset the history accumulator since the pattern is useless.
                if (((Integer) keyHistory.get(i)).intValue() != KEY_SEQUENCE[i]) {
                    keysMatch = false;
                    break;
                }
            }

            if (!keysMatch) {
                // Cancelling the pending timer stops it from clearing a later attempt early; the
                // next volume press starts a fresh 15-second window.
                handler.removeCallbacks(clearKeysTask);
                keyHistory.clear();
                return;
            }

            // The sequence so far matches but is not complete yet, so keep listening.
            if (i < KEY_SEQUENCE.length) {
                return;
            }

            // Reaching here means every press matched the full pattern; the timer and history are
            // reset before notifying, so the next attempt starts empty even if notification
            // throws.
            handler.removeCallbacks(clearKeysTask);
            keyHistory.clear();

            // Read once into a local so that the null check and the cast use the same reference.
            EventListener listener = eventClient;
            if (listener != null) {
                com.heapanalytics.android.eventdef.b_2 client = (com.heapanalytics.android.eventdef.b_2) listener;
                // When client.a.d.get() is true, only a warning is logged; otherwise a new d_2
                // built from the dispatcher and client.a is passed to dispatcher.a.
                if (!client.a.d.get()) {
                    n_2 dispatcher = client.b;
                    dispatcher.a(new com.heapanalytics.android.eventdef.d_2(dispatcher, client.a));
                } else {
                    Log.w("HeapEVClient", "EV dispatch has shut down. Client will not pair with EV server.");
                }
            }
        }
    }

    /** Volume keys pressed so far that match the start of the pattern. */
    public ArrayList keyHistory = new ArrayList();

    /**
     * Bound to the main looper, so clearKeysTask runs on the main thread, the same thread that
     * dispatches activity window events, and keyHistory needs no locking.
     */
    public Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared task object, so removeCallbacks cancels exactly the instance that was posted.
     */
    public Runnable clearKeysTask = new Runnable() {
        @Override
        public void run() {
            keyHistory.clear();
        }
    };

    @Override
    public void onEvent(LifecycleEvent event) {
        // Only creation and destruction are handled; every other lifecycle event type is ignored.
        switch (event.type) {
            case ACTIVITY_CREATED:
                Activity created = (Activity) event.payload;

                // An activity that is already recorded, wrapped or not, is left alone, so a
                // repeated creation event never wraps a window twice.
                if (activityCallbacks.containsKey(created)) {
                    return;
                }

                WindowCallbackWrapper wrapper = null;

                // If currently tracking, then wrap the activity's window callback.
                if (enabled && !activityCallbacks.containsKey(created)) {
                    Window windowCreated = created.getWindow();
                    Window.Callback origCallback = windowCreated.getCallback();
                    // Refuse to wrap a window callback twice.
                    if (origCallback instanceof WindowCallbackWrapper) {
                        throw new IllegalStateException("startTracking called but some windows already have our callback");
                    }
                    wrapper = new WindowCallbackWrapper(origCallback);
                    windowCreated.setCallback(wrapper);
                }

                // The activity is recorded even with a null wrapper, so turning tracking on later
                // and repeating its creation event will not wrap it.
                activityCallbacks.put(created, wrapper);
                break;
            case ACTIVITY_DESTROYED:
                Activity destroyed = (Activity) event.payload;
                // Removing the entry leaves the window's current callback as it is.
                activityCallbacks.remove(destroyed);
                break;
            default:
                break;
        }
    }

    /**
     * onEvent and handleKeyEvent compare the history index by index against this array, so editing
     * it changes both the pattern and how many presses complete it.
     */
    public static final int[] KEY_SEQUENCE = {
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_UP,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_DOWN,
            KeyEvent.KEYCODE_VOLUME_DOWN,
    };

    /**
     * Only entries that hold a wrapper are restored, and each is then set to null, so the activity
     * stays recorded and a later creation event will not wrap it again.
     */
    public final void stopTracking() {
        // Silently ignore repeated finalizations.
        if (!enabled) {
            return;
        }
        enabled = false;

        // Restore the original window callbacks. Reset other variables.
        for (Map.Entry<Activity, WindowCallbackWrapper> entry : activityCallbacks.entrySet()) {
            final Activity activity = entry.getKey();
            final WindowCallbackWrapper wrapper = entry.getValue();
            if (wrapper == null) {
                continue;
            }
            final Window.Callback inner = wrapper.delegate;
            activity.getWindow().setCallback(inner);
            // Replacing a value through the entry during the entry-set loop is allowed, unlike
            // removing entries.
            entry.setValue(null);
        }

        // Only the touch coordinates are reset here; keyHistory is left to its pending timer or to
        // the next mismatch.
        lastTouchX = Float.NaN;
        lastTouchY = Float.NaN;
    }
}
