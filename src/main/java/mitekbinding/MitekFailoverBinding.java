package mitekbinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Binding of the fragment_mitek_failover layout (the capture help text and its retry button). */
public abstract class MitekFailoverBinding extends ViewDataBinding {
    public final TextView helpText;
    public final Button helpButton;

    protected MitekFailoverBinding(Object component, View root, TextView helpText, Button helpButton) {
        super(component, root, 0);
        this.helpText = helpText;
        this.helpButton = helpButton;
    }
}
