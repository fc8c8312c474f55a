/*
 * A Kotlin one-argument function that shows a string message in an alert dialog through the view
 * model's AlertDialogs.
 */
package ownerprofile.viewmodel;

import kotlin.jvm.internal.Lambda;

import app.ownerprofile.AlertDialogs;

import com.lanletor.hyrecarandroid.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShowMessageHandler extends Lambda implements Function1 {
    public final OwnerProfileViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        String it = (String) obj;
        OwnerProfileViewModel ownerProfileViewModel = this.viewModel;
        AlertDialogs alertDialogs = ownerProfileViewModel.dialogs;
        String string = ownerProfileViewModel.resources.getString(R.string.company_app_name);
        String string2 = this.viewModel.resources.getString(R.string.company_app_name);
        // The app name string is read twice and passed as both of the first two showDialog
        // arguments, with the received message last.
        alertDialogs.showDialog(string, string2, it);
        return Unit.INSTANCE;
    }

    public ShowMessageHandler(OwnerProfileViewModel ownerProfileViewModel) {
        super(1);
        this.viewModel = ownerProfileViewModel;
    }
}
