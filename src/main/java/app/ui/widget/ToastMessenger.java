/*
 * Shows success and error messages as short custom Toasty toasts in the given context. The two
 * methods differ only in icon and color: success uses an info icon with the info color, and error
 * uses a clear icon with the error color.
 */
package app.ui.widget;

import android.content.Context;
import android.widget.Toast;

import com.lanletor.hyrecarandroid.R;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;

import es.dmoral.toasty.Toasty;
import kotlin.jvm.internal.Intrinsics;

public final class ToastMessenger implements ToastNotifier {
    public final Context context;

    public ToastMessenger(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }

    @Override
    public final void showSuccess(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Context ctx = this.context;
        // The two trailing true flags turn on the icon and the tint, with the info color as tint
        // and the default text color for the text.
        Toasty.custom(ctx, message, AppCompatResources.getDrawable(ctx, R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(ctx, R.color.infoColor), ContextCompat.getColor(ctx, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true).show();
    }

    @Override
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Context ctx = this.context;
        Toasty.custom(ctx, message, AppCompatResources.getDrawable(ctx, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(ctx, R.color.errorColor), ContextCompat.getColor(ctx, R.color.defaultTextColor), Toast.LENGTH_SHORT, true, true).show();
    }
}
