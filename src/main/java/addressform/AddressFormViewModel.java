package addressform;

import android.content.res.Resources;

/**
 * The address form's state; its city check (app.forgotpassword.ValidationMapper) reads the error
 * text from these resources.
 */
public final class AddressFormViewModel {
    public final Resources resources;

    public AddressFormViewModel(Resources resources) {
        this.resources = resources;
    }
}
