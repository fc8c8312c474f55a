package app.di6;

import android.content.Context;
import app.ui.widget.ToastMessenger;
import dagger.internal.Factory;
import javax.inject.Provider;

/** Builds the activity-bound toast (ToastMessenger) from the screen's activity; the kind the graph passes names this binding and selects nothing else here. */
public final class ToastProviderFactory implements Factory {
    private final Provider dependency;
    public ToastProviderFactory(Provider dependency, int kind) {
        this.dependency = dependency;
    }

    @Override
    public Object get() {
        return new ToastMessenger((Context) dependency.get());
    }
}
