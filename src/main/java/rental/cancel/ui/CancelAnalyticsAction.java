/*
 * A no-argument callback that first shows the cancel screen through the view model's navigator,
 * then reports a rental event with the screen name, rental id, car id and raw status. Analytics
 * failures are caught and printed, so the navigation has already happened by then.
 */
package rental.cancel.ui;

import com.welvolin.rentals.analytics.RentalAnalytics;
import com.welvolin.rentals.model.Rental;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAnalyticsAction extends Lambda implements Function0 {
    public final RentalCancelViewModel viewModel;

    public CancelAnalyticsAction(RentalCancelViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        this.viewModel.navigator.showCancelScreen();
        // Runs after navigation, so an exception in here, such as one from a null rental, only
        // prints a stack trace.
        try {
            RentalCancelViewModel viewModel = this.viewModel;
            RentalAnalytics analytics = viewModel.analytics;
            String screenName = viewModel.screenName;
            Rental rental = viewModel.rental;
            String id = rental.getId();
            Rental rental2 = this.viewModel.rental;
            String carId = rental2.getCarId();
            Rental rental3 = this.viewModel.rental;
            analytics.trackRentalEvent(screenName, id, carId, rental3.getStatus().getRawValue());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
