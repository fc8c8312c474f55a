/*
 * Finds the TextView with id R.id.detail inside one row view. RentalViewHolder stores it as
 * ownerNameLazy, and getDetailView reads it for the status text of each rental.
 */
package app.rental.di2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

public final class DetailViewLookup extends Lambda implements Function0 {

    public final View view;

    public DetailViewLookup(View viewItem) {
        super(0);
        this.view = viewItem;
    }

    @Override
    public final Object invoke() {
        return (TextView)this.view.findViewById(R.id.detail);
    }
}
