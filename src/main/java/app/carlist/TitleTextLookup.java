/*
 * Lazy initializer for FacetViewHolder: on first use it finds the row's title TextView by id, or
 * null when the row lacks it.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TitleTextLookup extends Lambda implements Function0 {
    public final View view;

    public TitleTextLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(com.lanletor.hyrecarandroid.R.id.facetItemText);
    }
}
