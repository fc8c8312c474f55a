/*
 * Finds the back ImageButton inside the given ActionToolbar, wrapped as a zero-argument Kotlin
 * function.
 */
package app.toolbar.views;

import android.widget.ImageButton;

import com.welvolin.uikit.main.ActionToolbar;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActionToolbarBackButton extends Lambda<ImageButton> implements Function0<ImageButton> {
    public final ActionToolbar toolbar;

    public ActionToolbarBackButton(ActionToolbar toolbar) {
        super(0);
        this.toolbar = toolbar;
    }

    @Override
    public final ImageButton invoke() {
        // The lookup runs on every call, and nothing is cached.
        return (ImageButton) toolbar.findViewById(com.lanletor.hyrecarandroid.R.id.backButton);
    }
}
