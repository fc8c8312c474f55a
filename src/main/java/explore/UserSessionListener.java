package explore;

import com.lanletor.location.GeoLoc;

import explore.map.ExploreCarsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * The signed-in user changed (the tier decides which cars a driver sees): the cars near the
 * current place are fetched again.
 */
public final class UserSessionListener extends Lambda<Unit> implements Function0<Unit> {
    public final ExploreCarsViewModel viewModel;

    public UserSessionListener(ExploreCarsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke() {
        GeoLoc place = viewModel.currentGeoLoc;
        if (place != null) {
            viewModel.fetchCarsNearLocation(place);
        }
        return Unit.INSTANCE;
    }
}
