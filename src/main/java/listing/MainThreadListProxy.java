package listing;

import android.os.Handler;
import android.os.Looper;

import app.camera.ActionRunnable;

/** Hands the list changes to its delegate on the main thread. */
public final class MainThreadListProxy {
    /** The list the changes are made on. */
    public interface Delegate {
        void addItem(Object element);

        void setItems(java.util.List items);
    }

    public final Delegate delegate;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public MainThreadListProxy(Delegate delegate) {
        this.delegate = delegate;
    }

    public final void addItem(Object element) {
        mainHandler.post(new ActionRunnable(this, element, 2));
    }
}
