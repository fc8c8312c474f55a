/*
 * Zero-argument Kotlin function that finds the save-for-later button in a BgcCheckrToolbar on
 * every invoke, with no caching.
 */
package app.bgc.flow;

import android.widget.Button;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.welvolin.bgc.BgcCheckrToolbar;
import com.lanletor.hyrecarandroid.R;

public final class SaveForLaterButtonLookup extends Lambda implements Function0 {
    public final BgcCheckrToolbar toolbar;
    @Override
    public final Object invoke() {
        // Returns null if the id is absent; a view there that is not a Button throws
        // ClassCastException.
        return (Button) this.toolbar.findViewById(R.id.saveForLaterButton);
    }
    public SaveForLaterButtonLookup(BgcCheckrToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }
}
