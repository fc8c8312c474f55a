// Stand-in for the bug-report SDK's feature-requests module (not served): its snackbar's layout,
// a row of the message text (a) and the action button (b).
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SnackbarLayout extends LinearLayout {
    public final TextView a;
    public final Button b;

    public SnackbarLayout(Context context) {
        super(context);
        a = new TextView(context);
        b = new Button(context);
        addView(a);
        addView(b);
    }
}
