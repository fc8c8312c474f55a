/*
 * Deferred lookup of the docName text view in a row; the row holder wraps it in a Kotlin lazy so
 * findViewById runs once, on first access.
 */
package app.belvorix;

import android.view.View;
import android.widget.TextView;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocNameViewLookup extends Lambda<TextView> implements Function0<TextView> {
    public final View view;

    public DocNameViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final TextView invoke() {
        return (TextView) this.view.findViewById(R.id.docName);
    }
}
