/*
 * Adapts an ObservableEmitter into an Observer that forwards values, completion and errors only
 * while the emitter is not disposed. Any event arriving after disposal is dropped silently, so it
 * never reaches the emitter.
 */
package location;

import io.reactivex.ObservableEmitter;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

public final class SafeObserver<T> implements Observer<T> {
    public final ObservableEmitter<T> observer;

    public SafeObserver(ObservableEmitter<T> observer) {
        this.observer = observer;
    }

    @Override
    public final void onNext(T value) {
        if (this.observer.isDisposed()) {
            return;
        }
        this.observer.onNext(value);
    }

    @Override
    public final void onComplete() {
        if (this.observer.isDisposed()) {
            return;
        }
        this.observer.onComplete();
    }

    @Override
    public final void onError(Throwable error) {
        if (this.observer.isDisposed()) {
            return;
        }
        this.observer.onError(error);
    }

    /**
     * The upstream Disposable is not kept; the disposed checks above are all that stop delivery.
     */
    @Override
    public final void onSubscribe(Disposable disposable) {
    }
}
