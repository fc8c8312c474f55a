/*
 * Zero-argument function that finds the rideItem CheckBox inside the held view;
 * RideShareViewHolder wraps it in a Kotlin lazy, so the search runs on the first getCheckBox call.
 */
package app.rideshare;

import android.view.View;
import android.widget.CheckBox;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CheckBoxLookup extends Lambda implements Function0 {

    public final View view;

    public CheckBoxLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        return (CheckBox) this.view.findViewById(R.id.rideItem);
    }

}
