/*
 * Zero-argument Kotlin function that finds the back button in a BgcCheckrToolbar on every invoke.
 */
package app.bgc.flow;

import android.widget.ImageButton;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.welvolin.bgc.BgcCheckrToolbar;
import com.lanletor.hyrecarandroid.R;

public final class BackButtonLookup extends Lambda implements Function0 {
    public final BgcCheckrToolbar toolbar;
    @Override
    public final Object invoke() {
        // Returns null if no view has that id; a view of another type there throws
        // ClassCastException.
        return (ImageButton) this.toolbar.findViewById(R.id.backButton);
    }
    public BackButtonLookup(BgcCheckrToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }
}
