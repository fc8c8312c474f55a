package transforms;

import androidx.arch.core.util.Function;

import booking.dates.DateSelectionViewModel;

import com.welvolin.explore_car.data.models.CarInfo;

/**
 * The car row of the rental period screen: kind 0 is the subtitle (the car's year), kind 1 the
 * title (make and model). A missing car or field gives an empty text.
 */
public final class CarSubtitleMapper implements Function<CarInfo, String> {
    public final DateSelectionViewModel viewModel;
    public final int kind;

    public CarSubtitleMapper(DateSelectionViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public String apply(CarInfo car) {
        if (car == null) return "";
        if (kind == 0) return car.getYear() == null ? "" : car.getYear();
        String make = car.getMake() == null ? "" : car.getMake();
        String model = car.getModel() == null ? "" : car.getModel();
        return (make + " " + model).trim();
    }
}
