/*
 * Callback that receives a link string, records a share event, and asks the navigator to share the
 * link, passing the app name resource as both of the first two arguments.
 */
package cardetail;

import booking.navigation.BookingNavigator;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ShareCarHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public ShareCarHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String str = (String) obj;
        // The event is logged before the share call, so it is recorded even if sharing then
        // throws.
        this.viewModel.favoriteManager.logShare();
        BookingNavigator bookingNavigator = this.viewModel.shareHelper;
        String string = this.viewModel.resources.getString(R.string.company_app_name);
        String string2 = this.viewModel.resources.getString(R.string.company_app_name);
        bookingNavigator.shareLink(string, string2, str);
        return Unit.INSTANCE;
    }
}
