/*
 * Finds the newlyListedText TextView inside the given card view when invoked, for use as a lazy
 * initializer, so the lookup runs once.
 */
package app.carlist;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NewlyListedTextFinder extends Lambda implements Function0 {
    public final View view;

    public NewlyListedTextFinder(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final Object invoke() {
        Object obj = view.findViewById(R.id.newlyListedText);

        return (TextView) obj;
    }
}
