package mappers;

import androidx.arch.core.util.Function;

import com.welvolin.explore_car.data.models.CarInfo;

/**
 * Maps a car to its detail card's header, the place it is rented from: "city, state", either part
 * alone when the other is missing, or the empty string.
 */
public final class CardHeaderMapper implements Function<CarInfo, String> {
    public static final CardHeaderMapper INSTANCE = new CardHeaderMapper();

    @Override
    public String apply(CarInfo carInfo) {
        String city = carInfo.getCity();
        String state = carInfo.getState();
        boolean hasCity = city != null && !city.isEmpty();
        boolean hasState = state != null && !state.isEmpty();
        if (hasCity && hasState) {
            return city + ", " + state;
        }
        return hasCity ? city : hasState ? state : "";
    }
}
