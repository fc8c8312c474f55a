/*
 * Presents the chat list. It listens to the chats memory cache and the new-message registry,
 * funnels every cache event into a subject whose main-thread stream drives refreshChats, and
 * routes incoming messages to an in-app cue or a notification. startObserving creates the subject
 * and observer, registers both listeners and refreshes once. Before that call throttleSubject is
 * null, so cache events are dropped.
 */
package chat.list;

import com.instabug.chat.cache.ChatsCacheManager;
import com.instabug.library.Instabug;
import com.instabug.library.PresentationManager;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.internal.storage.cache.CacheChangedListener;
import com.instabug.library.internal.storage.cache.CacheManager;

import app.listeners.NewMessagesListener;
import app.listeners.NewMessagesListenerRegistry;
import app.workers.ChatMessage;
import app.workers.StateHolder;

import chat.notification.ChatNotificationManager;

import io.reactivex.Observable;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;

public final class ChatListPresenterImpl extends BasePresenter<ChatListView> implements ChatListPresenter, CacheChangedListener, NewMessagesListener {
    /**
     * Kept so stopObserving can dispose the refresh subscription; each startObserving call
     * replaces it.
     */
    public ChatListRefreshObserver refreshSubscriber;
    public PublishSubject<Long> throttleSubject;

    /**
     * Re-checks the application context when it actually runs and skips the notification if the
     * context is null.
     */
    public static final class NotifyNewMessagesTask implements Runnable {
        public final List messages;

        @Override
        public final void run() {
            if (Instabug.getApplicationContext() != null) {
                ChatNotificationManager.getInstance().showNotification(Instabug.getApplicationContext(), this.messages);
            }
        }

        public NotifyNewMessagesTask(List list) {
            this.messages = list;
        }
    }

    public ChatListPresenterImpl(ChatListView view) {
        super(view);
    }

    @Override
    public final void startObserving() {
        throttleSubject = PublishSubject.create();
        // Coalesce cache change bursts into one refresh on the main thread
        Observable<Long> observable = throttleSubject.g(300, TimeUnit.MILLISECONDS).x(AndroidSchedulers.mainThread());
        ChatListRefreshObserver observer = new ChatListRefreshObserver(this);
        observable.c(observer);
        refreshSubscriber = observer;
        CacheManager.getInstance().subscribe("chats_memory_cache", this);
        NewMessagesListenerRegistry.getInstance().addListener(this);
        refreshChats();
    }

    @Override
    public final void stopObserving() {
        // Listeners are removed first, so no further cache or message events arrive while the
        // subscription is disposed.
        CacheManager.getInstance().unSubscribe("chats_memory_cache", this);
        NewMessagesListenerRegistry.getInstance().removeListener(this);
        DisposableObserver subscription = refreshSubscriber;
        // The null check covers a stop before any start, and the isDisposed check lets a repeated
        // stop pass through.
        if (subscription != null && !subscription.isDisposed()) {
            refreshSubscriber.dispose();
        }
    }

    @Override
    public final void onCacheInvalidated() {
        // Each cache callback sends the current time, but the observer never reads the value; only
        // the arrival of events matters.
        emitUpdate(System.currentTimeMillis());
    }

    @Override
    public final void onCachedItemRemoved(Object obj) {
        StateHolder stateHolder = (StateHolder) obj;
        emitUpdate(System.currentTimeMillis());
    }

    @Override
    public final void onCachedItemAdded(Object obj) {
        StateHolder stateHolder = (StateHolder) obj;
        emitUpdate(System.currentTimeMillis());
    }

    @Override
    public final void onCachedItemUpdated(Object oldItem, Object newItem) {
        StateHolder stateHolder = (StateHolder) oldItem;
        StateHolder updatedStateHolder = (StateHolder) newItem;
        emitUpdate(System.currentTimeMillis());
    }

    public final void emitUpdate(long timestamp) {
        PublishSubject<Long> subject = throttleSubject;
        if (subject != null) {
            subject.b(timestamp);
        }
    }

    @Override
    public final List<ChatMessage> onNewMessagesReceived(List<ChatMessage> list) {
        if (view != null) {
            ChatListView chatListView = (ChatListView) view.get();
            if (chatListView == null || chatListView.getViewContext().getActivity() == null) {
                return null;
            }
            if (chatListView.isChatScreenVisible()) {
                ChatNotificationManager.getInstance().notifyInApp(chatListView.getViewContext().getActivity());
                return null;
            }
            if (Instabug.getApplicationContext() != null) {
                PresentationManager.getInstance().show(new NotifyNewMessagesTask(list));
            }
        }
        return null;
    }

    public final void refreshChats() {
        ArrayList<StateHolder> arrayList;
        // The valid chats are copied and sorted while holding the presenter's lock, so the view
        // gets its own list. A missing cache yields an empty list, which still reaches showChats
        // and hideProgress.
        synchronized (this) {
            if (ChatsCacheManager.getCache() != null) {
                arrayList = new ArrayList<>(ChatsCacheManager.getValidChats());
            } else {
                arrayList = new ArrayList<>();
            }
            Collections.sort(arrayList, Collections.reverseOrder(new StateHolder.DateComparator()));
        }
        Collections.sort(arrayList, Collections.reverseOrder(new StateHolder.DateComparator()));
        // The Reference's target can be null, and then the sorted list is discarded.
        Reference<ChatListView> reference = view;
        if (reference != null) {
            ChatListView view = (ChatListView) reference.get();
            if (view != null) {
                view.showChats(arrayList);
                view.hideProgress();
            }
        }
    }
}
