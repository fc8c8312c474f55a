/*
 * Implements RentalNavigator for one FragmentActivity by turning each request into one of three
 * things: a direct activity start, a dialog shown on the activity's support fragment manager, or a
 * call on the shared AppNavigator with the activity as context. The contact dialog gets two
 * listeners. Its call action goes through ContactDialogAction and its message action through a
 * local lambda class, and both end in AppNavigator calls. Instances hold no state beyond the two
 * final references, so the methods can be called in any order once the activity exists.
 */
package rental.navigation;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.welvolin.rentals.cancel.RentalCancelActivity;
import com.welvolin.rentals.detail.QuaroDorActivity;
import com.welvolin.rentals.detail.rating.RatingFragment;
import com.welvolin.rentals.model.Rental;
import com.welvolin.rentals.utils.DialogContact;
import com.lanletor.coremodule.core.AppNavigator;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import navigation.NavSource;

import kotlin.Unit;

public final class AppRentalNavigator implements RentalNavigator {
    public final FragmentActivity activity;
    /**
     * ContactDialogAction reads this field directly through its owner reference.
     */
    public final AppNavigator navigator;

    public AppRentalNavigator(FragmentActivity activity, AppNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
    }

    @Override
    public void showContactDialog(String carContact, String receiverId) {
        DialogContact dialog = new DialogContact();
        // The call listener opens carContact in the image viewer, using the dialog's own activity
        // at click time rather than this one.
        dialog.setOnCallListener(new ContactDialogAction(dialog, this, carContact));
        // Message action of the dialog, opened for the given receiver
        final class ContactReceiverAction extends Lambda implements Function0 {
            @Override
            public final Object invoke() {
                navigator.openWebView(activity, receiverId);
                // Kotlin Function0 callers expect Unit, so invoke returns Unit.INSTANCE rather
                // than null.
                return Unit.INSTANCE;
            }

            ContactReceiverAction() {
                super(0);
            }
        }
        dialog.setOnMessageListener(new ContactReceiverAction());
        // The "CONTACT" tag identifies this dialog in the activity's fragment manager.
        dialog.show(activity.getSupportFragmentManager(), "CONTACT");
    }

    @Override
    public void openQuaroDor(Rental rental) {
        // Only the rental's id goes into the intent, and NAV_RENTAL_DETAIL records which screen
        // opened it.
        Intent intent = QuaroDorActivity.Companion.createIntent(activity, rental.getId(), NavSource.NAV_RENTAL_DETAIL);
        activity.startActivity(intent);
    }

    @Override
    public void openCancelRental(Rental rental) {
        Intent intent = new Intent(activity, RentalCancelActivity.class);
        // The whole Rental object travels under the "RENTAL" extra, so Rental must be a type that
        // Intent.putExtra accepts.
        intent.putExtra("RENTAL", rental);
        activity.startActivity(intent);
    }

    @Override
    public void goBack() {
        navigator.openSignOut(activity);
    }

    @Override
    public void showFragments() {
        navigator.openPaymentFlow(activity, activity.getSupportFragmentManager());
    }

    @Override
    public void openMainScreen() {
        navigator.openNotifications(activity);
    }

    @Override
    public void openRentalFragment(Fragment fragment, String rentalId) {
        navigator.openFragmentByTag(fragment, rentalId);
    }

    @Override
    public void openHelp() {
        navigator.openContacts(activity);
    }

    @Override
    public void openSupport() {
        navigator.openIntro(activity);
    }

    @Override
    public void openDashboard() {
        navigator.openMainMenu(activity);
    }

    @Override
    public void openCarReturn(String rentalId, String carId, int returnType) {
        navigator.openCardDetail(activity, rentalId, carId, returnType);
    }

    @Override
    public void openChat(String carReceiverImage) {
        navigator.openImageViewer(activity, carReceiverImage);
    }

    @Override
    public void openMap(double latitude, double longitude) {
        navigator.openMapLocation(activity, latitude, longitude);
    }

    @Override
    public void openCarDetails(String carId) {
        navigator.openSearchResults(activity, carId);
    }

    @Override
    public void showRentalRating(Rental rental) {
        // The rating dialog is built from the rental and shown under the "Rental Rating" tag.
        RatingFragment.Factory.newInstance(rental).show(activity.getSupportFragmentManager(),"Rental Rating");
    }

    @Override
    public void openLink(String learnMoreLink) {
        navigator.openWebView(activity, learnMoreLink);
    }
}
