package frontlicense;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import ssn.SsnViewModel;

/** Raises a screen's loading flag when its request is subscribed; kind 1 is the SSN step. */
public final class LoadingStart implements Consumer<Disposable> {
    public final Object target;
    public final int kind;

    public LoadingStart(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void accept(Disposable disposable) {
        ((SsnViewModel) target).isLoading.postValue(Boolean.TRUE);
    }
}
