/*
 * Zero-argument Kotlin function that finds the title TextView in a BgcCheckrToolbar on every
 * invoke.
 */
package app.bgc.flow;

import android.widget.TextView;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import com.welvolin.bgc.BgcCheckrToolbar;
import com.lanletor.hyrecarandroid.R;

public final class ToolbarTitleLookup extends Lambda implements Function0 {
    public final BgcCheckrToolbar toolbar;
    @Override
    public final Object invoke() {
        // Returns null if the id is absent; a view there that is not a TextView throws
        // ClassCastException.
        return (TextView) this.toolbar.findViewById(R.id.toolbarTitle);
    }
    public ToolbarTitleLookup(BgcCheckrToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }
}
