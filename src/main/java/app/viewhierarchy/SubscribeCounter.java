package app.viewhierarchy;

import androidx.camera.core.m0_2;

import com.instabug.library.util.InstabugSDKLogger;

import app.viewhierarchy.h_2;

import gc0.b_2;

public final class SubscribeCounter implements ic0.e_2 {
    public final h_2.a_2 counter;

    @Override
    public final void accept(Object o) throws Exception {
        b_2 disposable = (b_2) o;
        InstabugSDKLogger.d("ActivityViewInspector",
                m0_2.c("subscribe called, time in MS: ").append(System.currentTimeMillis()).toString());
        // Counts live subscriptions; ViewHierarchyCleanupTask decrements this on unsubscribe.
        this.counter.a++;
    }

    public SubscribeCounter(h_2.a_2 counter) {
        this.counter = counter;
    }
}
