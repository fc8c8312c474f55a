package app.di14;

import android.app.Activity;
import android.os.RemoteException;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import ads2.b2_2;

import app.ui.widget.ToastMessenger;
import com.welvolin.utils.android.DefaultPermissionChecker;
import dagger.internal.Factory;

import java.util.Objects;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

/**
 * delegate is an Object because get reads it as a provider while setMediaViewImageScaleType casts
 * it to dc.l_2. One instance suits only one of these uses.
 */
public final class ScaleTypeSetter
        implements Factory, b2_2 {

    public final int kind;

    public final Object delegate;

    public void setMediaViewImageScaleType(ImageView.ScaleType scaleType) {
        Objects.requireNonNull((dc.l_2) this.delegate);
        if (scaleType != null) {
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                new ed.d_2<>(scaleType);
            } catch (RemoteException e) {
                ai.n_2.e0("Unable to call setMediaViewImageScaleType on delegate", e);
                return;
            }
            throw null;
        }
    }

    /**
     * Kind 0 builds a ToastMessenger. Every other kind builds a DefaultPermissionChecker and casts
     * to FragmentActivity, so a plain Activity fails there.
     */
    @Override
    public Object get() {
        switch (kind) {
            case 0:
                Activity activity1 = (Activity) ((Provider) delegate).get();

                Intrinsics.checkNotNullParameter(activity1, "activity");
                return new ToastMessenger(activity1);
        }

        FragmentActivity activity0 = (FragmentActivity) ((Provider) delegate).get();

        Intrinsics.checkNotNullParameter(activity0, "activity");
        return new DefaultPermissionChecker(activity0);
    }

    public ScaleTypeSetter(Object o, int _kind) {
        this.kind = _kind;
        this.delegate = o;
    }
}
