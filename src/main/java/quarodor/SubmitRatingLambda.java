/*
 * A one-argument callback that ignores its argument. It marks the view model as loading and
 * records a rating event with the captured rental id, star count and items.
 */
package quarodor;

import kotlin.jvm.internal.Lambda;

import com.welvolin.rentals.detail.RatingItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubmitRatingLambda extends Lambda implements Function1 {
    public final RentalRatingViewModel viewModel;
    public final String rentalId;
    public final int stars;
    public final List<RatingItem> items;

    public SubmitRatingLambda(RentalRatingViewModel viewModel, String rentalId, int stars, List<RatingItem> items) {
        super(1);
        this.viewModel = viewModel;
        this.rentalId = rentalId;
        this.stars = stars;
        this.items = items;
    }

    public final Object invoke(Object it) {
        // Uses postValue, so the callback may run off the main thread.
        this.viewModel.isLoading.postValue(Boolean.TRUE);
        this.viewModel.analytics.trackRatingShown(this.rentalId, this.stars, this.items);
        return Unit.INSTANCE;
    }
}
