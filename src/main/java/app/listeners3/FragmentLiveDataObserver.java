/*
 * Receives LiveData emissions for one of three fragments and passes each value to that fragment's
 * static handler, chosen by the type fixed at construction. Codes 0 and 1 expect an Event value,
 * and any other code treats the fragment as a SearchFragment and the value as a List.
 */
package app.listeners3;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.connected.LinkItemAlreadySuccessFragment;
import com.belsaro.ui.features.expiredtoken.TokenExpireFragment;
import com.belsaro.ui.features.search.SearchFragment;

import app.forms2.Event;

import java.util.List;

/** LiveData observer shared by several fragments; {@code type} selects the handler. */
public final class FragmentLiveDataObserver implements Observer {
    public final int type;
    public final Fragment fragment;

    public FragmentLiveDataObserver(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        switch (type) {
            case 0: LinkItemAlreadySuccessFragment.c((LinkItemAlreadySuccessFragment) fragment, (Event) o); break;
            case 1: TokenExpireFragment.b((TokenExpireFragment) fragment, (Event) o); break;
            default: SearchFragment.c((SearchFragment) fragment, (List) o); break;
        }
    }
}
