/*
 * Exposes the view-level pieces of the sign-up screens: app navigator, progress bar, resources,
 * screen state holder and the register view model.
 */
package auth.register;

import android.content.res.Resources;
import android.widget.ProgressBar;
import app.toolbar.views.HcToolbarHolder;
import app.toolbar.views.ImageButtonHolder;

public interface SignUpDependencies {
    ImageButtonHolder getAppNavigator();

    ProgressBar getProgressBar();

    Resources getResources();

    HcToolbarHolder getScreenState();

    RegisterViewModel getSignUpViewModel();
}
