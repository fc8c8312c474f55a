package app.carlist;

import android.view.View;
import android.widget.TextView;

/**
 * Lazily finds the facet title text inside a row view.
 */
public final class TitleTextLookup extends be0.l_2 implements ae0.a_2 {
    public final View view;

    public TitleTextLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Returns null if the layout has no view with this id.
        return (TextView) view.findViewById(com.lanletor.hyrecarandroid.R.id.facetItemText);
    }
}
