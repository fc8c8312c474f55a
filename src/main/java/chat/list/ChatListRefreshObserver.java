/*
 * Observer on the refresh stream that calls the presenter's refreshChats for each item and ignores
 * its timestamp. Completion and errors do nothing, and the presenter handles disposal.
 */
package chat.list;

import io.reactivex.observers.DisposableObserver;

public final class ChatListRefreshObserver extends DisposableObserver {
    public final ChatListPresenterImpl presenter;

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable th) {
    }

    @Override
    public final void onNext(Object obj) {
        Long timestamp = (Long) obj;
        presenter.refreshChats();
    }

    public ChatListRefreshObserver(ChatListPresenterImpl presenter) {
        super();
        this.presenter = presenter;
    }
}
