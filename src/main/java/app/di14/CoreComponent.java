/*
 * Same two getters as AppComponent; PhoneVerifComponent serves both with one body each.
 */
package app.di14;

import app.toolbar.views.ImageButtonHolder;
import app.ui.flow.PhoneVerificationViewModel;

public interface CoreComponent {
    ImageButtonHolder getAppModule();

    PhoneVerificationViewModel getUseCase();


}
