package notifications;

import android.app.Activity;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Shared factory; the index selects what is built from the upstream provider (2: the activity's resources). */
public final class ToastNotifierProvider implements Factory {
    public final Provider<?> dependency;
    public final int index;

    public ToastNotifierProvider(Provider<?> dependency, int index) {
        this.dependency = dependency;
        this.index = index;
    }

    @Override
    public Object get() {
        switch (index) {
            case 2:
                return ((Activity) dependency.get()).getResources();
            default:
                throw new IllegalStateException("No product " + index);
        }
    }
}
