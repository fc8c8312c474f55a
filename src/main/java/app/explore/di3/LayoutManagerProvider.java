/*
 * Stateless factory: get() returns a new LinearSnapHelper on every call, and INSTANCE is the one
 * shared factory.
 */
package app.explore.di3;

import androidx.recyclerview.widget.LinearSnapHelper;

import dagger.internal.Factory;

public final class LayoutManagerProvider implements Factory {

    public static final LayoutManagerProvider INSTANCE = new LayoutManagerProvider();

    @Override
    public final Object get() {
        return new LinearSnapHelper();
    }
}
