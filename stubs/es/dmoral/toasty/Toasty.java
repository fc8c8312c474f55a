// Stand-in for the Toasty toast library (com.github.GrenderG:Toasty), which no registry here
// serves: the custom toast the app's ToastMessenger shows, a message on a tinted background with
// its icon beside it.
package es.dmoral.toasty;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;
import android.widget.Toast;

public final class Toasty {
    private Toasty() {
    }

    public static Toast custom(Context context, CharSequence message, Drawable icon, int tintColor, int textColor,
                               int duration, boolean withIcon, boolean shouldTint) {
        TextView text = new TextView(context);
        text.setText(message);
        text.setTextColor(textColor);
        int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
        text.setPadding(padding, padding, padding, padding);
        text.setCompoundDrawablePadding(padding);
        if (shouldTint) text.setBackground(new ColorDrawable(tintColor));
        if (withIcon && icon != null) text.setCompoundDrawablesWithIntrinsicBounds(icon, null, null, null);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(text);
        return toast;
    }
}
