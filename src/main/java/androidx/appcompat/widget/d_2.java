package androidx.appcompat.widget;

import androidx.arch.core.util.Function;

import com.welvolin.explore_car.data.models.CarInfo;

/**
 * The app's mapper from a car to its owner's photo address (CarDetailViewModel.ownerPhoto), under
 * the R8 name the view model uses; a car without a profile photo gives the empty string.
 */
public final class d_2 implements Function<CarInfo, String> {
    public static final d_2 a = new d_2();

    @Override
    public String apply(CarInfo carInfo) {
        String photo = carInfo.getProfilePhoto();
        return photo != null ? photo : "";
    }
}
