package mapping;

import androidx.arch.core.util.Function;

import cardetail.CarDetailViewModel;

/**
 * Maps whether the offer details name a price breakdown type (CarDetailViewModel.hasPriceType) to
 * whether the detail screen shows the price type line; a missing flag counts as not set.
 */
public final class PriceTypeSelector implements Function<Boolean, Boolean> {
    public final CarDetailViewModel viewModel;
    public final int kind;

    public PriceTypeSelector(CarDetailViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public Boolean apply(Boolean hasType) {
        return Boolean.TRUE.equals(hasType);
    }
}
