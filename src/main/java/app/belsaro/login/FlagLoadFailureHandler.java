/*
 * Failure callback for a country flag load; it hides the row's progress bar so a failed load does
 * not leave a spinner showing, and leaves the image view as it is.
 */
package app.belsaro.login;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FlagLoadFailureHandler extends Lambda<Unit> implements Function0<Unit> {
    public final CountryListAdapter.CountryViewHolder holder;

    public FlagLoadFailureHandler(CountryListAdapter.CountryViewHolder countryViewHolder) {
        super(0);
        this.holder = countryViewHolder;
    }

    @Override
    public final Unit invoke() {
        this.holder.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
