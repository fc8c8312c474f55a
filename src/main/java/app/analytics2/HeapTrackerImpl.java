/*
 * Sends events straight to the Heap SDK. IllegalArgumentException and ThreadDeath are rethrown,
 * and any other failure is passed to ChannelManager.disableOnError and not rethrown.
 */
package app.analytics2;

import com.heapanalytics.android.Heap;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import app.driver.SessionStore;
import app.events.ChannelManager;

public final class HeapTrackerImpl implements HeapTracker {
    @Override
    public final void track(final String eventName, final Map<String, String> props) {
        // Only eventName is checked for null; props is passed to Heap as given.
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        try {
            Heap.track(eventName, props);
        } catch (IllegalArgumentException e) {
            throw e;
        } catch (ThreadDeath death) {
            throw death;
        } catch (Throwable e) {
            ChannelManager.disableOnError(e);
        }
    }

    public HeapTrackerImpl(final SessionStore sessionStore) {
        super();
    }
}
