package actions;

import cardlist.CardListViewModel;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/** Raises a screen's loading flag when its request is subscribed; kind 2 is the card list. */
public final class LoadingStartedAction implements Consumer<Disposable> {
    public final Object target;
    public final int kind;

    public LoadingStartedAction(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void accept(Disposable disposable) {
        ((CardListViewModel) target).isLoading.setValue(Boolean.TRUE);
    }
}
