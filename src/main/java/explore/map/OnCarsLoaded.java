/*
 * Handles a loaded car list paired with an optional selected index. It posts the list, an empty
 * flag and one map marker slot per car to the view model's LiveData, then clears the loading
 * state. Markers keep the list's positions: a car without a location or a price leaves a null
 * slot, so marker index i still matches car index i.
 */
package explore.map;

import androidx.lifecycle.MutableLiveData;

import app.carlist.CarMarkerItem;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import com.welvolin.explore_car.data.models.CarInfo;
import com.welvolin.profile.PriceFormatter;
import com.lanletor.location.GeoLoc;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;


public final class OnCarsLoaded extends Lambda<Unit> implements Function1<Pair<List<CarInfo>, Integer>, Unit> {

    public final ExploreCarsViewModel2 viewModel;

    public OnCarsLoaded(ExploreCarsViewModel2 exploreCarsViewModel2) {

        super(1);
        this.viewModel = exploreCarsViewModel2;
    }

    @Override
    public final Unit invoke(Pair<List<CarInfo>, Integer> pair2) {
        List<CarInfo> list = pair2.getFirst();
        Integer num = pair2.getSecond();
        // emptyLiveData is true exactly when the list holds no cars.
        this.viewModel.emptyLiveData.postValue(Boolean.valueOf(list.isEmpty()));
        this.viewModel.carsLiveData.postValue(list);
        MutableLiveData<List<CarMarkerItem>> e0Var = this.viewModel.mapItemsLiveData;
        Iterable<CarInfo> asIterable = list;
        // Sized to the list's count, because every car adds exactly one entry; 10 is used only
        // when the iterable is not a collection.
        ArrayList<CarMarkerItem> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(asIterable, 10));
        int i = 0;
        for (Object carInfo : asIterable) {
            int i2 = i + 1;
            CarMarkerItem carMarkerItem = null;
            // Guards the running index against wrapping past Integer.MAX_VALUE, as Kotlin's
            // indexed iteration does.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            CarInfo carInfo2 = (CarInfo) carInfo;
            GeoLoc geoLoc = carInfo2.getGeoLoc();
            Integer dailyPriceInCents = carInfo2.getDailyPriceInCents();
            // Cars without a location or price get no marker
            if (!(geoLoc == null || dailyPriceInCents == null)) {
                // The last argument marks the selected car. With num 2, only the third car's
                // marker gets true, and a null num marks none.
                carMarkerItem = new CarMarkerItem(carInfo2.getId(), geoLoc, PriceFormatter.formatCentsOptionalDecimals(dailyPriceInCents), dailyPriceInCents, num != null && i == num.intValue());
            }
            arrayList.add(carMarkerItem);
            i = i2;
        }
        e0Var.postValue(CollectionsKt.toList(arrayList));
        // Loading is cleared only after the empty flag, the cars and the markers have all been
        // posted.
        this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
