/*
 * Abstract base that pairs a DisposableProvider source, fixed at construction, with the Disposable
 * collection each subclass returns.
 */
package app.disposable;

import app.model.Model;

import java.util.Collection;

public abstract class DisposableGroup<T extends Model> {
    public final DisposableProvider<T> source;

    public DisposableGroup(DisposableProvider<T> source) {
        this.source = source;
    }

    public abstract Collection<Disposable> disposables();
}
