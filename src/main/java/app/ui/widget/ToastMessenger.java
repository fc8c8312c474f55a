package app.ui.widget;

import android.content.Context;
import android.graphics.Typeface;

import app.util.DrawableUtils;

import com.lanletor.hyrecarandroid.R;

import androidx.core.content.ContextCompat;

import nb0.a_2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Keeps the given context for as long as this object lives.
 */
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
        Typeface typeface = a_2.a;
        // Success uses the info icon and infoColor background, with defaultTextColor text.
        a_2.a(ctx, message, DrawableUtils.getDrawable(ctx, R.drawable.ic_info_outline_white_24dp), ContextCompat.getColor(ctx, R.color.infoColor), ContextCompat.getColor(ctx, R.color.defaultTextColor)).show();
    }

    @Override
    public final void showError(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        Context ctx = this.context;
        Typeface typeface = a_2.a;
        // Same layout as success, but with the clear icon and errorColor.
        a_2.a(ctx, message, DrawableUtils.getDrawable(ctx, R.drawable.ic_clear_white_24dp), ContextCompat.getColor(ctx, R.color.errorColor), ContextCompat.getColor(ctx, R.color.defaultTextColor)).show();
    }
}
