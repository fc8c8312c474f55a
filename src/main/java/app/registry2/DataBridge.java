/*
 * Adapter whose single payload field each method reads as a different type: a kr1 ack, a map of
 * values, a SecureRandom or an ii_2 adapter. The payload is set through either constructor or
 * setPayload. Only the methods whose cast fits the current payload can be used; the others throw
 * ClassCastException.
 */
package app.registry2;

import android.os.RemoteException;

import com.google.android.gms.internal.ads.zzao;

import content.ContentAware;
import content.ContentHolder;

import crypto.CollectionEventSource;
import crypto.CollectionLifecycle;

import ads2.g8_2;
import ads2.ii_2;
import ads2.kr1;
import ads2.q5_2;
import ads2.zn1;
import ads2.zp0;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Map;
import androidx.collection.ArrayMap;

public final class DataBridge implements q5_2, zp0, ContentAware {

    public Object payload;

    public DataBridge(Object payload) {
        this.payload = payload;
    }

    @Override
    public final void a(Object adapter) throws RemoteException {
        kr1 ack = (kr1) payload;
        zn1 receiver = (zn1) adapter;
        receiver.N4(ack);
    }

    @Override
    public final void setPayload(ContentHolder content) {
        payload = content.value;
    }

    /**
     * Returns the stored value only when it is an instance of the default's runtime class; a
     * missing key or a mismatched type gives the default. Example: with "7" stored under a key and
     * a default of 0, the result is 0, because a String is not an Integer. A null default always
     * yields null.
     */
    public final Object getTypedValue(String key, Object defaultObj) {
        Map<Object, Object> map = (Map<Object, Object>) payload;
        Object stored = map.get(key);
        if (stored == null) {
            return defaultObj;
        }

        if (stored.getClass().isInstance(defaultObj)) {
            return stored;
        }

        return defaultObj;
    }

    public DataBridge(int index) {
        // Index 5 backs the bridge with a map, index 6 leaves the payload unset.
        switch (index) {
            case 5:
                payload = new ArrayMap<>();
                break;
            case 6:
                break;
            default:
                // Any index other than 5 or 6 backs the bridge with a list, on which getTypedValue
                // and putValue throw.
                payload = new ArrayList<Object>();
                break;
        }
    }

    @Override
    public final g8_2 b() {
        // Each call wraps the payload's random source in a new generator.
        SecureRandom source = (SecureRandom) payload;
        CollectionEventSource generator = new CollectionEventSource(source);
        CollectionLifecycle wrapper = generator.create();
        return new g8_2(wrapper, generator);
    }

    @Override
    public final void c(zzao ad) {
        ii_2 adapter = (ii_2) payload;
        adapter.c(ad);
    }

    public final void putValue(String key, Object value) {
        Map<Object, Object> map = (Map<Object, Object>) payload;
        map.put(key, value);
    }
}
