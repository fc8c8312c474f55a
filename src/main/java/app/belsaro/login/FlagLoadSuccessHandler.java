/*
 * Success callback for a country flag load; it hides the row's progress bar once the loader
 * reports the image.
 */
package app.belsaro.login;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class FlagLoadSuccessHandler extends Lambda<Unit> implements Function1<Drawable, Unit> {
    public final CountryListAdapter.CountryViewHolder holder;

    public FlagLoadSuccessHandler(CountryListAdapter.CountryViewHolder countryViewHolder) {
        super(1);
        this.holder = countryViewHolder;
    }

    @Override
    public final Unit invoke(Drawable drawable) {
        // The drawable argument is not used by this callback.
        this.holder.progressBar.setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
