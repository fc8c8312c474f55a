/*
 * Forwards destroy, resume and pause callbacks to the adapter held inside a MediationAdapter. Any
 * Throwable from those adapter calls is turned into zzdnr and logged as a warning rather than
 * thrown to the caller.
 */
package ads2;

import android.content.Context;

import com.google.android.gms.internal.ads.zzdnr;

import java.util.Objects;

public final class MediationLifecycleListener implements AdLifecycleListener {
    public final MediationAdapter adapter;

    public MediationLifecycleListener(MediationAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onDestroy(Context context) {
        try {
            MediationAdapter mediationAdapter = this.adapter;
            // This null check sits outside the inner try, so a null adapter field throws
            // NullPointerException out of the method instead of being logged.
            Objects.requireNonNull(mediationAdapter);
            try {
                mediationAdapter.adapter.destroy();
            } catch (Throwable th) {
                throw new zzdnr(th);
            }
        } catch (zzdnr e) {
            AppUtils.Logging.logWarning("Cannot invoke onDestroy for the mediation adapter.", e);
        }
    }

    @Override
    public final void onResume(Context context) {
        try {
            MediationAdapter mediationAdapter = this.adapter;
            Objects.requireNonNull(mediationAdapter);
            try {
                mediationAdapter.adapter.resume();
            } catch (Throwable th) {
                throw new zzdnr(th);
            }
            // The context holder is replaced only when resume did not throw and a context was
            // given. A null context leaves the adapter's holder unchanged.
            if (context != null) {
                MediationAdapter mediationAdapter2 = this.adapter;
                Objects.requireNonNull(mediationAdapter2);
                try {
                    mediationAdapter2.adapter.setContextHolder(new Wrappers.ContextHolder<>(context));
                } catch (Throwable th2) {
                    throw new zzdnr(th2);
                }
            }
        } catch (zzdnr e) {
            AppUtils.Logging.logWarning("Cannot invoke onResume for the mediation adapter.", e);
        }
    }

    @Override
    public final void onPause(Context context) {
        // Like onDestroy, this ignores the context argument.
        try {
            MediationAdapter mediationAdapter = this.adapter;
            Objects.requireNonNull(mediationAdapter);
            try {
                mediationAdapter.adapter.pause();
            } catch (Throwable th) {
                throw new zzdnr(th);
            }
        } catch (zzdnr e) {
            AppUtils.Logging.logWarning("Cannot invoke onPause for the mediation adapter.", e);
        }
    }
}
