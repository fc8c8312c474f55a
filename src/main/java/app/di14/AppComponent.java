/*
 * Exposes the phone verification view model and the ImageButtonHolder that a component carries.
 */
package app.di14;

import app.toolbar.views.ImageButtonHolder;
import app.ui.flow.PhoneVerificationViewModel;

public interface AppComponent {

    ImageButtonHolder getAppModule();


    PhoneVerificationViewModel getUseCase();


}
