/*
 * Finds the milesPerDay TextView inside the given card view when invoked, for use as a lazy
 * initializer, so the lookup runs once.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MilesPerDayFinder extends Lambda implements Function0 {
    public final View view;

    public MilesPerDayFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (TextView) view.findViewById(R.id.milesPerDay);
    }
}
