package images;

import android.app.Application;

/**
 * The app-wide image loader the app component provides (app.injection4.ResourcesProviderFactory,
 * any id above 2), built on the Application so that it outlives every screen.
 */
public final class ImageLoader {
    public final Application application;

    public ImageLoader(Application application) {
        this.application = application;
    }
}
