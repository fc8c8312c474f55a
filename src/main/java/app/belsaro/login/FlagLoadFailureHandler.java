package app.belsaro.login;

import core.UnitValue;
import functions.NoArgFunction;
import runtime.LambdaBase;

/**
 * Hides the progress bar when a flag image fails to load so the cell does not spin forever.
 */
public final class FlagLoadFailureHandler extends LambdaBase implements NoArgFunction<UnitValue> {
    public final CountryListAdapter.CountryViewHolder holder;

    public FlagLoadFailureHandler(CountryListAdapter.CountryViewHolder countryViewHolder) {
        super(0);
        this.holder = countryViewHolder;
    }

    @Override
    public final UnitValue invoke() {
        this.holder.progressBar.setVisibility(8);
        return UnitValue.INSTANCE;
    }
}
