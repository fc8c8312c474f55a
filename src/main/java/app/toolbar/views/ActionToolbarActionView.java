/*
 * Finds the action TextView inside the given ActionToolbar, wrapped as a zero-argument Kotlin
 * function.
 */
package app.toolbar.views;

import android.widget.TextView;

import com.welvolin.uikit.main.ActionToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionToolbarActionView extends Lambda<TextView> implements Function0<TextView> {
    public final ActionToolbar toolbar;

    public ActionToolbarActionView(ActionToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    @Override
    public final TextView invoke() {
        // The lookup runs on every call, and nothing is cached.
        return (TextView) toolbar.findViewById(com.lanletor.hyrecarandroid.R.id.action);
    }
}
