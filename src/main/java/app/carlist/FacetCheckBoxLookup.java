/*
 * Lazy initializer for FacetViewHolder: on first use it finds the row's CheckBox by id, giving
 * null if the row has no such view.
 */
package app.carlist;

import android.view.View;
import android.widget.CheckBox;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FacetCheckBoxLookup extends Lambda implements Function0 {
    public final View view;

    public FacetCheckBoxLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (CheckBox) view.findViewById(com.lanletor.hyrecarandroid.R.id.facetItem);
    }
}
