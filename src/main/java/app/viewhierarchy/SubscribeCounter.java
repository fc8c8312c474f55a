/*
 * An RxJava consumer for subscription events that logs the current time in milliseconds under the
 * "ActivityViewInspector" tag and increments the shared counter field a.
 */
package app.viewhierarchy;

import androidx.camera.core.StringBuilderFactory;

import com.instabug.library.util.InstabugSDKLogger;

import app.viewhierarchy.h_2;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public final class SubscribeCounter implements Consumer {
    public final h_2.a_2 counter;

    @Override
    public final void accept(Object o) throws Exception {
        Disposable disposable = (Disposable) o;
        InstabugSDKLogger.d("ActivityViewInspector",
                StringBuilderFactory.create("subscribe called, time in MS: ").append(System.currentTimeMillis()).toString());
        // ViewHierarchyCleanupTask decrements this same field on unsubscribe.
        this.counter.a++;
    }

    public SubscribeCounter(h_2.a_2 counter) {
        this.counter = counter;
    }
}
