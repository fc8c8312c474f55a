// Stand-in (help-centre SDK, not served): a reference to one activity, or none.
package lifecycle;

import java.lang.ref.WeakReference;

import functional.Consumer;

public class ActivityHolder<T> {
    @SuppressWarnings("rawtypes")
    public static final ActivityHolder EMPTY = new ActivityHolder<>(null);
    private WeakReference<T> ref;

    public ActivityHolder(T activity) {
        this.ref = new WeakReference<>(activity);
    }

    public T get() {
        return ref.get();
    }

    public boolean isPresent() {
        return ref.get() != null;
    }

    public boolean isHolding(T activity) {
        return activity != null && ref.get() == activity;
    }

    public void remove(T activity) {
        if (isHolding(activity)) clear();
    }

    public void clear() {
        ref = new WeakReference<>(null);
    }

    public void ifPresent(Consumer consumer) {
        T activity = ref.get();
        if (activity != null) consumer.close(activity);
    }

    // The same four under the names the minimized view's controller uses.
    public boolean holds(T activity) {
        return isHolding(activity);
    }

    public void release(T activity) {
        remove(activity);
    }

    public boolean hasActivity() {
        return isPresent();
    }

    public void withActivity(Consumer consumer) {
        ifPresent(consumer);
    }
}
