/*
 * View contract: reports whether the chat screen is visible, shows a chat list and hides progress.
 */
package chat.list;

import androidx.fragment.app.Fragment;

import com.instabug.library.core.ui.BaseContract;

import app.workers.StateHolder;

import java.util.ArrayList;

public interface ChatListView extends BaseContract.View<Fragment> {
    boolean isChatScreenVisible();
    void showChats(ArrayList<StateHolder> arrayList);
    void hideProgress();
}
