/*
 * Deferred lookup of the fileName text view in an extension row; the holder wraps it in a Kotlin
 * lazy so findViewById runs once, on first access.
 */
package app.belvorix;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FileNameViewLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View view;

    public FileNameViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.view.findViewById(R.id.fileName);
    }
}
