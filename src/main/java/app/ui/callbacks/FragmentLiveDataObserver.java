/*
 * Routes observed LiveData values to one fragment by kind. Kinds 0 and 1 forward an event or a
 * flag to login and intro fragment helpers, 2 replaces the rentals shown by the list adapter, and
 * any other kind gives a new user location to the car-search adapter.
 */
package app.ui.callbacks;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.belsaro.ui.features.connection.authentication.login.LinkItemLoginFragment;
import com.belsaro.ui.features.intro.IntroFragment;
import com.welvolin.rentals.list.RentalListFragment;
import com.welvolin.search.views.SearchCarFragment;
import com.lanletor.location.GeoLoc;

import app.rental.di2.RentalAdapter;
import app.search.ui.SearchCarAdapter;

import java.util.List;

public final
class FragmentLiveDataObserver implements Observer {
    public final int kind;
    public final Fragment fragment;

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0: LinkItemLoginFragment.c((LinkItemLoginFragment) fragment, (app.forms2.Event) value); break;
            case 1: IntroFragment.a((IntroFragment) fragment, (Boolean) value); break;
            case 2: {
                RentalListFragment rentalListFragment = (RentalListFragment) fragment;
                List rentals = (List) value;
                RentalAdapter adapter = rentalListFragment.rentalListAdapter;
                // Clearing before addAll makes the emitted list replace the adapter's rows rather
                // than add to them; an empty list leaves the adapter empty. notifyDataSetChanged
                // then redraws every row.
                adapter.rentals.clear();
                adapter.rentals.addAll(rentals);
                adapter.notifyDataSetChanged();
                break;
            }
            default: {
                SearchCarFragment searchFragment = (SearchCarFragment) fragment;
                GeoLoc location = (GeoLoc) value;
                SearchCarAdapter adapter = searchFragment.getSearchCarAdapter();
                // The location is set before the refresh so that rebound rows read the new value.
                adapter.userLocation = location;
                adapter.notifyDataSetChanged();
            }
        }
    }

    public FragmentLiveDataObserver(Fragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }
}
