/*
 * Wires the app graph by hand: an empty StorageModule and the application Context build one
 * LocationContext, and the repository field wraps that same instance, so both public fields share
 * it.
 */
package app.di13;

import android.content.Context;

import location.LocationContext;
import location.LocationContextWrapper;

public final class AppComponent {
    public final LocationContext storage;
    public final LocationContextWrapper repository;

    public AppComponent(Context appContext) {
        StorageModule.Builder storageBuilder = new StorageModule.Builder();
        StorageModule storageModule = new StorageModule(storageBuilder);
        this.storage = new LocationContext(appContext, storageModule);
        this.repository = new LocationContextWrapper(this.storage);
    }
}
