package state;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the latest value of one piece of screen state; subscribers get it and every update.
 */
public final class StateHolder<T> {
    private final BehaviorSubject<T> values = BehaviorSubject.create();

    public final void update(T value) {
        values.onNext(value);
    }

    public final Observable<T> values() {
        return values;
    }
}
