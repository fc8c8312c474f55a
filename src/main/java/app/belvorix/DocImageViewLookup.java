/*
 * Deferred lookup of the docImg image view in a row; the row holder wraps it in a Kotlin lazy so
 * findViewById runs once, on first access.
 */
package app.belvorix;

import android.view.View;
import android.widget.ImageView;

import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DocImageViewLookup extends Lambda<ImageView> implements Function0<ImageView> {
    public final View view;

    public DocImageViewLookup(View view) {
        super(0);
        this.view = view;
    }

    @Override
    public final ImageView invoke() {
        return (ImageView) this.view.findViewById(R.id.docImg);
    }
}
