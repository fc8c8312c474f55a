package app.belsaro.login;

import android.graphics.drawable.Drawable;

import core.UnitValue;
import functions.OneArgFunction;
import runtime.LambdaBase;

/**
 * Hides the progress bar once a flag image loads; the drawable itself is not used here.
 */
public final class FlagLoadSuccessHandler extends LambdaBase implements OneArgFunction<Drawable, UnitValue> {
    public final CountryListAdapter.CountryViewHolder holder;

    public FlagLoadSuccessHandler(CountryListAdapter.CountryViewHolder countryViewHolder) {
        super(1);
        this.holder = countryViewHolder;
    }

    @Override
    public final UnitValue invoke(Drawable drawable) {
        // 8 is View.GONE, so the bar takes no space.
        this.holder.progressBar.setVisibility(8);
        return UnitValue.INSTANCE;
    }
}
