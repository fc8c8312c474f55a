/*
 * Selection callback for the country list: it posts the picked country to the fragment's
 * CountryListViewModel.selectedCountry and then leaves the picker through the activity's back
 * action.
 */
package app.belsaro.login;

import kotlin.jvm.internal.Intrinsics;

import com.belsaro.ui.features.connection.authentication.login.CountryListFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;

public final class CountrySelectedHandler extends Lambda<Unit> implements Function1<CountryListAdapter.Country, Unit> {
    public final CountryListFragment fragment;

    public CountrySelectedHandler(CountryListFragment countryListFragment) {
        super(1);
        this.fragment = countryListFragment;
    }

    @Override
    public final Unit invoke(CountryListAdapter.Country country) {
        Intrinsics.checkParameterIsNotNull(country, "it");
        CountryListViewModel countryListViewModel = this.fragment.getViewModel();
        Objects.requireNonNull(countryListViewModel);
        // postValue delivers on the main thread later, so observers may get the country only after
        // the back press has begun.
        countryListViewModel.selectedCountry.postValue(country);
        this.fragment.requireActivity().onBackPressed();
        return Unit.INSTANCE;
    }
}
