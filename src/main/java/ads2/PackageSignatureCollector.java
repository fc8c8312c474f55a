/*
 * Fills the signature field of an AdSignals builder for the app's package. It first writes the
 * value "E", then gets a string from the collector's reflective method using the context. That
 * string is cached per package name in a static cache shared by all instances, and is stored in
 * the builder after being run through Encoding.encode.
 */
package ads2;

import android.content.Context;

import caching.KeyedReferenceCache;

import java.lang.reflect.InvocationTargetException;
import java.util.concurrent.atomic.AtomicReference;

public final class PackageSignatureCollector extends SignalCollector {
    public static KeyedReferenceCache cache = new KeyedReferenceCache(1);
    public final Context context;

    public PackageSignatureCollector(SignalEnvironment environment, AdSignals.Builder signalsBuilder, int i, Context context) {
        super(environment, "zAkYnrhXWQcCaQvYP7VD6xq/tN4l2nzUx1XVCqAfO6NZBr5/T4e3xXIq5VAG+3yD", "sAv10IvpODAzDVFrrGnbkEFsEMRrQfeNS+Q3Rv4fem4=", signalsBuilder, i, 29);
        this.context = context;
    }

    @Override
    public final void collectSignal() throws IllegalAccessException, InvocationTargetException {
        ProtoMessage.Builder builder = this.builder;
        // Builder edits happen under the builder's lock, and a built message is copied before it
        // is changed, so an already built message is not altered.
        synchronized (builder) {
            if (builder.isBuilt) {
                builder.copyOnWrite();
                builder.isBuilt = false;
            }
            // "E" is written before the reflective call, so it stays in place if that call throws.
            AdSignals.setSignature((AdSignals) builder.instance, "E");
        }
        AtomicReference atomicReference = cache.get(this.context.getPackageName());
        // Computed once per package name and shared between collectors.
        if (atomicReference.get() == null) {
            // The null check is repeated inside the lock so that, per cached reference, only one
            // thread runs the reflective method while the others reuse its result.
            synchronized (atomicReference) {
                if (atomicReference.get() == null) {
                    atomicReference.set((String) super.method.invoke(null, new Object[]{this.context}));
                }
            }
        }
        String str = (String) atomicReference.get();
        synchronized (this.builder) {
            ProtoMessage.Builder builder1 = this.builder;
            // getBytes uses the platform default charset before encoding.
            String encoded = Encoding.encode(str.getBytes(), true);
            if (builder1.isBuilt) {
                builder1.copyOnWrite();
                builder1.isBuilt = false;
            }
            AdSignals.setSignature((AdSignals) builder1.instance, encoded);
        }
    }
}
