package androidx.appcompat.widget;

import androidx.arch.core.util.Function;

import com.welvolin.explore_car.data.models.CarInfo;

/**
 * The app's mapper from a car to its owner's photo address (CarDetailViewModel.ownerPhoto); a
 * car without a profile photo gives the empty string.
 */
public final class OwnerPhotoMapper implements Function<CarInfo, String> {
    public static final OwnerPhotoMapper INSTANCE = new OwnerPhotoMapper();

    @Override
    public String apply(CarInfo carInfo) {
        String photo = carInfo.getProfilePhoto();
        return photo != null ? photo : "";
    }
}
