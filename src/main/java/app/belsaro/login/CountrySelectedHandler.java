package app.belsaro.login;

import checks.Checks;

import com.belsaro.ui.features.connection.authentication.login.CountryListFragment;

import core.UnitValue;
import functions.OneArgFunction;
import runtime.LambdaBase;

import java.util.Objects;

/**
 * On a country click, publishes it as the selected country and goes back to the previous screen.
 */
public final class CountrySelectedHandler extends LambdaBase implements OneArgFunction<CountryListAdapter.Country, UnitValue> {
    public final CountryListFragment fragment;

    public CountrySelectedHandler(CountryListFragment countryListFragment) {
        super(1);
        this.fragment = countryListFragment;
    }

    @Override
    public final UnitValue invoke(CountryListAdapter.Country country) {
        Checks.checkParameterIsNotNull(country, "it");
        CountryListViewModel countryListViewModel = (CountryListViewModel) this.fragment.viewModel.getValue();
        Objects.requireNonNull(countryListViewModel);
        // Set before navigating back so the previous screen can observe the choice.
        countryListViewModel.selectedCountry.k(country);
        this.fragment.requireActivity().onBackPressed();
        return UnitValue.INSTANCE;
    }
}
