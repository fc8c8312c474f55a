/*
 * Presenter contract whose two calls start and stop watching for chat list changes.
 */
package chat.list;

import com.instabug.library.core.ui.BaseContract;

public interface ChatListPresenter extends BaseContract.Presenter {
    void startObserving();
    void stopObserving();
}
