/*
 * Maps each car to the owned-by text by filling that string resource with the car's owner name,
 * read through the view model's resources.
 */
package cardetail;

import com.welvolin.explore_car.data.models.CarInfo;
import com.lanletor.hyrecarandroid.R;

import androidx.arch.core.util.Function;

public final class OwnerNameMapper implements Function {
    public final CarDetailViewModel viewModel;

    public OwnerNameMapper(CarDetailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        CarDetailViewModel this$0 = this.viewModel;
        CarInfo it = (CarInfo) obj;
        return this$0.resources.getString(R.string.owned_by, it.getOwnerName());
    }
}
