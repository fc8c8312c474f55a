/*
 * A Kotlin zero-argument callback that serves as the contact dialog's call action: when invoked,
 * it opens carContact in the image viewer through the owning navigator's AppNavigator.
 */
package rental.navigation;

import androidx.fragment.app.FragmentActivity;

import com.welvolin.rentals.utils.DialogContact;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ContactDialogAction extends Lambda implements Function0 {
    public final DialogContact dialog;
    public final AppRentalNavigator owner;
    public final String carContact;

    @Override
    public final Object invoke() {
        // The activity is read from the dialog at click time; if the dialog is no longer attached
        // it is null, so the click does nothing, but Unit is still returned.
        FragmentActivity activity = this.dialog.getActivity();
        if (activity != null) {
            this.owner.navigator.openImageViewer(activity, this.carContact);
        }
        return Unit.INSTANCE;
    }

    public ContactDialogAction(DialogContact dialogContact, AppRentalNavigator appRentalNavigator, String str) {
        super(0);
        this.dialog = dialogContact;
        this.owner = appRentalNavigator;
        this.carContact = str;
    }
}
