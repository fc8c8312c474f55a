/*
 * Holds static helpers for finding a navigation controller, matching exceptions by class name,
 * packing little-endian ints and reading optional JSON values. It also has an instance type that
 * implements several single-method callback interfaces. Those instance methods keep no state, so
 * its public static instances behave alike, each either building a new object, pairing its
 * arguments or forwarding to its argument. writeIntLE and readIntLE are inverses over the same
 * four-byte layout.
 */
package app.core;

import android.app.Activity;
import android.view.View;

import androidx.core.app.ActivityCompat;

import ads.AdCallbacks;

import app.concurrent.ValueConstants;
import app.concurrent.ValueHolder;
import app.concurrent.ValueProvider;
import app.measurement.proto.StatusServiceHolder;
import app.sequence.SequenceBuilder;
import app.sequence.SequenceOps;
import kotlin.jvm.internal.Intrinsics;

import ads2.Dispatchable;

import com.google.android.gms.internal.mlkit_vision_common.d1_2;
import com.google.android.gms.internal.mlkit_vision_common.e1_2;
import com.google.gson.internal.ObjectConstructor;

import crypto.field.FieldContext;
import crypto.field.FieldRegistry;
import crypto.field.FieldSupplier;

import rxfunctions.Combiner;

import dagger.internal.Factory;

import location.pulse.LocationPulseTracker;

import types.Pair2;

import org.json.JSONException;
import org.json.JSONObject;

import navigation.NavController;
import navigation.NullFilter;
import navigation.ViewParentFinder;

import java.util.ArrayList;

public final class SharedHelpers implements Combiner, ObjectConstructor, ValueProvider, Dispatchable, Factory, FieldSupplier {
    public static final SharedHelpers INSTANCE = new SharedHelpers();
    public static final SharedHelpers DEFAULT = new SharedHelpers();
    public static final SharedHelpers SHARED = new SharedHelpers();
    public static final SharedHelpers COMMON = new SharedHelpers();
    public static final int[] objectCreationState = {1, 2, 3};
    public static final SharedHelpers SINGLETON = new SharedHelpers();

    /**
     * Throws if the id matches no view, or if no view from that one up to the root carries a
     * controller. The parent sequence is lazy, so ancestors are visited only until the first
     * match.
     */
    public static final NavController findNavController(Activity activity, int i) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        View viewRequireViewById = ActivityCompat.requireViewById(activity, i);
        Intrinsics.checkNotNullExpressionValue(viewRequireViewById, "requireViewById<View>(activity, viewId)");
        // Walks up the view parents and takes the first view that carries a controller.
        NavController navControllerFindNavController = SequenceOps.firstOrNull(SequenceOps.mapNotNull(SequenceBuilder.generateSequence(viewRequireViewById, ViewParentFinder.INSTANCE), NullFilter.INSTANCE));
        if (navControllerFindNavController != null) {
            return navControllerFindNavController;
        }
        throw new IllegalStateException("Activity " + activity + " does not have a NavController set on " + i);
    }

    /**
     * Works by name, so the named class never has to be loadable. A local or anonymous class has a
     * null canonical name and simply moves on to its superclass. Reaching past Object returns
     * false.
     */
    public static final boolean isProcessCanceled(Throwable th) {
        // Matches the exception class or any of its superclasses by name.
        Class<?> superclass = th.getClass();
        while (!Intrinsics.areEqual(superclass.getCanonicalName(), "com.intellij.openapi.progress.ProcessCanceledException")) {
            superclass = superclass.getSuperclass();
            if (superclass == null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        Intrinsics.checkNotNull(obj, "t1");
        Intrinsics.checkNotNull(obj2, "t2");
        return new Pair2(obj, obj2);
    }

    @Override
    public Object create(FieldContext fieldContext) {
        return new e1_2(((FieldRegistry) fieldContext).resolve(d1_2.class));
    }

    @Override
    public Object provide() {
        ValueHolder<Long> holder = ValueConstants.longHolder;
        return Long.valueOf(StatusServiceHolder.INSTANCE.get().getLong());
    }

    /**
     * Stores i lowest byte first at offsets i2 to i2+3, so the array needs four bytes from i2.
     * Example: 0x12345678 at offset 0 writes 78 56 34 12.
     */
    public static void writeIntLE(int i, byte[] bArr, int i2) {
        int i3 = i2 + 1;
        bArr[i2] = (byte) i;
        int i4 = i3 + 1;
        bArr[i3] = (byte) (i >>> 8);
        int i5 = i4 + 1;
        bArr[i4] = (byte) (i >>> 16);
        bArr[i5] = (byte) (i >>> 24);
    }

    /**
     * Masks each byte with 255 to undo sign extension, then shifts it into place. Bytes 78 56 34
     * 12 read back as 0x12345678, and FF FF FF FF gives -1.
     */
    public static int readIntLE(byte[] bArr, int i) {
        int i2 = i + 1;
        int i3 = (bArr[i] & 255) | ((bArr[i2] & 255) << 8);
        int i4 = i2 + 1;
        int i5 = i3 | ((bArr[i4] & 255) << 16);
        int i6 = i4 + 1;
        return ((bArr[i6] & 255) << 24) | i5;
    }

    /**
     * Returns null for an absent key instead of throwing. A key that holds JSONObject.NULL returns
     * that marker rather than null.
     */
    public static final Object optJsonValue(JSONObject jSONObject, String str) throws JSONException {
        Intrinsics.checkNotNullParameter(jSONObject, "<this>");
        if (jSONObject.has(str)) {
            return jSONObject.get(str);
        }
        return null;
    }

    @Override
    public void dispatch(Object obj) {
        ((AdCallbacks.Callback) obj).complete();
    }

    @Override
    public Object construct() {
        return new ArrayList();
    }

    @Override
    public Object get() {
        return new LocationPulseTracker();
    }
}
