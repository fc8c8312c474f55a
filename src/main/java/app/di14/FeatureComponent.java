/*
 * The same pair of getters, again served by PhoneVerifComponent's shared implementations.
 */
package app.di14;

import app.toolbar.views.ImageButtonHolder;
import app.ui.flow.PhoneVerificationViewModel;

public interface FeatureComponent {

    PhoneVerificationViewModel getUseCase();


    ImageButtonHolder getAppModule();

}
