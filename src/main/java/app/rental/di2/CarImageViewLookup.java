/*
 * Finds the ImageView with id R.id.carImg inside one row view. RentalViewHolder keeps it as
 * actionImageLazy, and the adapter loads the car photo into that view with Glide.
 */
package app.rental.di2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;

public final class CarImageViewLookup extends Lambda implements Function0 {

    public final View view;

    public CarImageViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (ImageView)this.view.findViewById(R.id.carImg);
    }
}
