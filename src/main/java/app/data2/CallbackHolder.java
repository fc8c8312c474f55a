/*
 * Adapts one untyped target object to several callback interfaces, and each method casts that
 * target to the type it needs. An instance therefore works only for the calls that match what it
 * was built with. apply fills a map of sets from cursor rows. get wraps a provided HcTracker in an
 * AccountDeletionTracker. onFailure hands errors to a RemoteConfigManager. onSuccess and release
 * both lock on the same ResultHolder.
 */
package app.data2;

import android.database.Cursor;

import com.google.firebase.perf.internal.RemoteConfigManager;
import com.welvolin.analytics.core.HcTracker;

import ads.CompletionListener;
import ads.LoadResult;
import ads.ResultHolder;

import factory.Provider;
import dagger.internal.Factory;
import listeners.ErrorListener;
import providers.InstanceSource;
import kotlin.jvm.internal.Intrinsics;
import app.analytics.events.AccountDeletionTracker;

import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class CallbackHolder
        implements SendingStatus.Function, CompletionListener, ErrorListener, Factory, InstanceSource {
    public static CallbackHolder INSTANCE;

    /**
     * Each method casts this differently, so a target of the wrong type raises ClassCastException
     * in that method.
     */
    public Object target;

    public CallbackHolder(Object obj) {
        this.target = obj;
    }
    
    /**
     * Leaves target null, and every instance method dereferences or locks on it, so it must be
     * assigned before use.
     */
    public CallbackHolder() {
    }
    
    // Groups the metadata rows of the cursor by their id column.
    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        transport.PayloadEncoding encoding = SendingStatus.DEFAULT_ENCODING;
        // Column 0 is the key and columns 1 and 2 build the metadata. For example, rows (5,a,b),
        // (5,c,d) and (7,e,f) give {5: {(a,b), (c,d)}, 7: {(e,f)}}.
        while (cursor.moveToNext()) {
            long id = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(id));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(id), set);
            }
            set.add(new SendingStatus.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The result is delivered only through the target map.
        return null;
    }

    @Override
    public final void release() {
        // Takes the same monitor as onSuccess, so the two never interleave.
        synchronized (((ResultHolder)this.target)) {
            Objects.requireNonNull((ResultHolder)this.target);
            return;
        }
    }

    @Override
    public final Object get() {
        HcTracker tracker = (HcTracker) ((Provider) this.target).get();
        // Fails fast if the provider returns null.
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        return new AccountDeletionTracker(tracker);
    }

    @Override
    public final void onFailure(Exception exception) {
        RemoteConfigManager._lambda$triggerFirebaseRemoteConfigFetchAndActivateOnSuccessfulFetch$1((RemoteConfigManager) this.target, exception);
    }

    @Override
    public final void onSuccess(Object object) {
        LoadResult result = (LoadResult)object;
        synchronized (((ResultHolder)this.target)) {
            Objects.requireNonNull((ResultHolder) this.target);
            ((ResultHolder)this.target).current = result.value;

            result.dispatch();
        }
    }
}
