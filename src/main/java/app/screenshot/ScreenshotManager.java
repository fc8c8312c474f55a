/*
 * Queues screenshot requests and runs one at a time for a single shared manager. getInstance
 * creates the manager once and later only rebinds the activity, which is held weakly.
 * takeScreenshot stores each callback in pendingCallbacks with an Observable built by resolve.
 * processNext subscribes one entry and keeps its Disposable in subscriptions. The success and
 * error consumers remove the finished callback from both maps and call processNext again, so the
 * queue drains. Both maps are keyed by callback: a callback that is already queued has its entry
 * replaced, and requests do not necessarily run in the order they arrived.
 */
package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import app.listener.BitmapCallback;
import app.screenshot.provider.TimeFormatter;
import app.threading.WorkerThreadFactory;

import com.instabug.library.instacapture.screenshot.ScreenshotTaker;
import com.instabug.library.util.InstabugSDKLogger;

import io.reactivexport.Observable;

import io.reactivexport.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import io.reactivexport.android.schedulers.AndroidSchedulers;
import io.reactivexport.disposables.Disposable;

public final class ScreenshotManager{

    /**
     * Shared instance, created and replaced only inside getInstance's class lock.
     */
    public static ScreenshotManager instance;

    public TimeFormatter screenshotProvider;

    public final HashMap pendingCallbacks;
    public final HashMap subscriptions;
    public ActivityHolder activityHolder;

    /**
     * Locking on the class stops two first calls from creating two managers. A later call changes
     * only the activity; the screenshot provider is not rebuilt.
     */
    public static ScreenshotManager getInstance(Activity initialActivity) {
        synchronized (ScreenshotManager.class) {
            if (instance == null) {
                instance = new ScreenshotManager(initialActivity);
            } else {
                instance.setActivity(initialActivity);
            }
            return instance;
        }
    }

    @SuppressWarnings("SuspiciousMethodCalls")
    public static void removeCallback(ScreenshotManager manager, BitmapCallback callback) {
        // If no subscription exists yet, only the pending entry is removed.
        if (manager.subscriptions.size() > 0) {
            // Holds a value only once processNext has subscribed this callback; disposing it
            // cancels a capture that is still running.
            Disposable disposable = (Disposable)manager.subscriptions.get(callback);
            if (disposable != null) {
                disposable.dispose();
            }

            manager.subscriptions.remove(callback);
        }
        manager.pendingCallbacks.remove(callback);
    }

    public ScreenshotManager(Activity activity) {
        // The executor is created but never used.
        new ThreadPoolExecutor(1, 1, 60L, TimeUnit.SECONDS, new LinkedBlockingQueue(), new WorkerThreadFactory());
        // The holder must exist before setActivity writes into it, and createProvider reads the
        // activity, so these three steps must stay in this order.
        this.activityHolder = new ActivityHolder();
        setActivity(activity);
        this.screenshotProvider = createProvider();
        pendingCallbacks = new HashMap();
        subscriptions = new HashMap();
    }

    private void setActivity(Activity activity){
        this.activityHolder.activityRef = new WeakReference<>(activity);
    }

    /**
     * Returns null, after logging, when there is no live activity; callers treat null as "retry
     * later".
     */
    public final TimeFormatter createProvider() {
        Activity activity = getActivity();
        if (activity == null) {
            InstabugSDKLogger.e(ScreenshotManager.class.getSimpleName(), "Is your activity running?");
            return null;
        }

        return new TimeFormatter();
    }

    /**
     * The provider is created lazily here if construction failed. If it is still null, the
     * listener is told at once and nothing is queued, so the listener must be non-null on that
     * path.
     */
    public final void takeScreenshot(BitmapCallback screenshotReadyListener, int... activityHashCodes) {
        if (screenshotProvider == null) {
            screenshotProvider = createProvider();
            if (screenshotProvider == null) {
                screenshotReadyListener.onError(new Throwable("screenshot provider is null"));
                return;
            }
        }

        // The Observable is built now, from the activity that is live at this call, but it is only
        // subscribed later by processNext.
        pendingCallbacks.put(screenshotReadyListener, resolve(activityHashCodes));

    /* Start processing only when this is the only pending capture.
     * Otherwise it waits in the queue and is picked up once the running capture finishes.
     * Only one screenshot is handled at a time.
     * */
        if (pendingCallbacks.size() == 1) {
            processNext();
        }
    }

    /**
     * Turns a missing activity, a missing provider or a null result into an error Observable, so
     * all failures reach the listener through ScreenshotErrorConsumer, like any other error.
     */
    private Observable resolve(int... activityHashCodes) {
        Activity activity = getActivity();
        if (activity == null) {
            return Observable.error(new com.instabug.library.m.c.ActivityNotRunningException());
        }

        if (screenshotProvider == null) {
            return Observable.error(new com.instabug.library.m.c.NoScreenshotProviderException());
        }

        Observable<Bitmap> screenshotSingle =
                ScreenshotTaker.getScreenshotBitmap(activity, activityHashCodes);

        if (screenshotSingle == null) {
            return Observable.error(new com.instabug.library.m.c.NullScreenshotException());
        } else {
            // Results are delivered on the Android main thread.
            return screenshotSingle.observeOn(AndroidSchedulers.mainThread());
        }
    }

    private Activity getActivity(){
        return activityHolder.getActivity();
    }

    /**
     * Does nothing when the queue is empty. The chosen entry stays in pendingCallbacks until a
     * consumer removes it, which keeps the size at 1 or more, so takeScreenshot does not start a
     * second capture meanwhile.
     */
    public final void processNext() {

        if (pendingCallbacks.size() > 0) {

            // HashMap has no order, so this is whichever key iteration yields first, not
            // necessarily the oldest request.
            BitmapCallback screenshotReadyListener = (BitmapCallback) pendingCallbacks.keySet().toArray()[0];
            subscriptions.put(
                    screenshotReadyListener,
                    pendingCallbacks.get(screenshotReadyListener) == null ? null : ((Observable) pendingCallbacks.get(screenshotReadyListener)).subscribeOn(Schedulers.single()).observeOn(AndroidSchedulers.mainThread()).subscribe(new ScreenshotSuccessConsumer(this, screenshotReadyListener), new ScreenshotErrorConsumer(this, screenshotReadyListener)));
        }
    }

}
