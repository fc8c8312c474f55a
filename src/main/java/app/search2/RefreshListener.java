/*
 * Handles pull-to-refresh by reloading cars near the current or previous location, through the
 * ExploreCarsViewModel held by the host binding.
 */
package app.search2;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.databinding2.CarListBinding;

import com.lanletor.location.GeoLoc;

import explore.map.ExploreCarsViewModel;

public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {

    public final RefreshHost host;

    public interface RefreshHost {
    }

    public RefreshListener(RefreshHost host) {
        this.host = host;
    }

    @Override
    public final void onRefresh() {
        // The host must be a CarListBinding, since RefreshHost declares no members; otherwise this
        // cast throws.
        ExploreCarsViewModel exploreCarsViewModel = ((CarListBinding) this.host).mViewModel;
        if (exploreCarsViewModel != null) {
            GeoLoc geoLoc = exploreCarsViewModel.currentGeoLoc;
            if (geoLoc == null) {
                geoLoc = exploreCarsViewModel.previousGeoLoc;
            }
            // With neither a current nor a previous location, nothing is fetched and the loading
            // controller is not called.
            if (geoLoc != null) {
                exploreCarsViewModel.fetchCarsNearLocation(geoLoc);
                exploreCarsViewModel.loadingController.call();
            }
        }
    }
}
