package carlistdi;

import android.content.res.Resources;

import app.carlist.CarListAdapter2;

import dagger.internal.Factory;

import explore.map.ExploreCarsViewModel;

import javax.inject.Provider;

/**
 * Builds the explore car list adapter from the view model and resources; each get() returns a new
 * adapter, so the component caches it.
 */
public final class CarListAdapterProvider implements Factory<CarListAdapter2> {
    public final Provider viewModelProvider;
    public final Provider resourcesProvider;

    public CarListAdapterProvider(Provider viewModelProvider, Provider resourcesProvider) {
        this.viewModelProvider = viewModelProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public CarListAdapter2 get() {
        return new CarListAdapter2((ExploreCarsViewModel) viewModelProvider.get(), (Resources) resourcesProvider.get());
    }
}
