package viewmodel;

import android.app.Application;

/**
 * The application, as the provider role of app.stats.StatStore hands it out.
 */
public final class ApplicationHolder {
    public final Application application;

    public ApplicationHolder(Application application) {
        this.application = application;
    }
}
