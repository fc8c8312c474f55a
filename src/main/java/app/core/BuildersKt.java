/*
 * Gathers unrelated static helpers and an instance type that implements several single-method
 * callback interfaces. The static helpers choose and update shadow drawables on views, launch
 * coroutines and switch their context, map place predictions and changelog fields into app types,
 * rethrow fatal errors and classify HTTP methods. The instance methods keep no state, so the
 * several public static instances behave alike. Each interface method either builds a fresh object
 * or forwards to its argument. refreshShadow delegates to syncShadowWithView, which redraws only
 * when the elevation read from the view differs from the stored one.
 */
package app.core;

import kotlin.jvm.functions.Function2;

import android.graphics.drawable.Drawable;
import android.view.View;

import kotlin.jvm.internal.Reflection;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.gson.internal.ObjectConstructor;
import com.instabug.library.util.StringUtility;

import app.concurrent.ValueConstants;
import app.concurrent.ValueHolder;
import app.concurrent.ValueProvider;
import app.measurement.proto.StatusServiceHolder;
import kotlin.jvm.internal.Intrinsics;

import ads2.Dispatchable;
import ads2.Releasable;
import ads2.TaskQueue;

import app.net.util.HashCombiner;

import overlay.ShadowConfig;

import viewutil.ElevationUtils;

import app.di.lookup.RootScope;

import app.di.params.ParameterList;

import remote.DriversRemoteFactory;

import rxfunctions.Combiner;

import dagger.internal.Factory;

import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.Job;

import shadow.DefaultShadowFactory;
import shadow.ElevationShadowFactory;
import shadow.ShadowDrawable;

import app.chat.InAppAlertSourceImpl;

import types.Pair2;

import coroutines.CoroutineScope;
import coroutines.CoroutineStart;
import coroutines.DispatchedCoroutine;
import coroutines.LazyCoroutine;
import coroutines.StandardCoroutine;
import coroutines.ThreadContextHelper;
import coroutines.ThreadContextScope;

import kotlin.coroutines.Continuation;
import continuation.Dispatchers;

import appupdate.AppUpdateManagerFactory;

import suspension.CoroutineSuspended;

import startup.StartupCallback;

import app.threadcontext.ThreadContextKt;
import threading.UndispatchedCoroutine;

import app.util.LoopBound;

import feed.ChangeLogsProvider;

import tracking.TrackingHook;

import process.ProcessListener;

import location.pulse.PlacePrediction;

import java.util.List;
import java.util.concurrent.ConcurrentSkipListMap;

public class BuildersKt implements Combiner, ObjectConstructor, ValueProvider, Dispatchable, Factory, ProcessListener, StartupCallback, TrackingHook {
    public static BuildersKt bytesCache;
    public static final BuildersKt INSTANCE = new BuildersKt();
    public static final BuildersKt DEFAULT = new BuildersKt();
    public static final BuildersKt SHARED = new BuildersKt();
    public static final TaskQueue TASK_QUEUE = new TaskQueue(1);
    public static final BuildersKt COMMON = new BuildersKt();
    public static final int[] objectCreationState = {android.R.attr.dither, android.R.attr.visible, android.R.attr.variablePadding, android.R.attr.constantSize, android.R.attr.enterFadeDuration, android.R.attr.exitFadeDuration};
    public static final int[] text = {android.R.attr.id, android.R.attr.drawable};
    public static final int[] layoutParams = {android.R.attr.drawable, android.R.attr.toId, android.R.attr.fromId, android.R.attr.reversible};
    public static final BuildersKt GLOBAL = new BuildersKt();
    public static final BuildersKt MAIN = new BuildersKt();

    /**
     * Mode 1 yields the elevation-based factory. Mode 0 and every other value, such as 2 or -1,
     * fall back to the default factory.
     */
    public static Object createForMode(int i) {
        if (i != 0) {
            return i != 1 ? new DefaultShadowFactory() : new ElevationShadowFactory();
        }
        return new DefaultShadowFactory();
    }

    /**
     * Returns null only when the token is null or empty and the timestamp is also null. Example:
     * with token "" and timestamp 42, the token is dropped and the result is a changelog timestamp
     * of 42L.
     */
    public static final LoopBound toIdentifier(ChangeLogsProvider changeLogsProvider) {
        Intrinsics.checkNotNullParameter(changeLogsProvider, "<this>");
        // A non-empty token wins; otherwise the timestamp is used.
        CharSequence token = changeLogsProvider.getToken();
        if (token == null || token.length() == 0) {
            token = null;
        }
        LoopBound success = token == null ? null : new LoopBound.Success(token);
        if (success != null) {
            return success;
        }
        Number timestamp = changeLogsProvider.getTimestamp();
        return timestamp == null ? null : new LoopBound.ChangelogTimestamp(timestamp.longValue());
    }

    /**
     * Mirrors a launch with default arguments, where the mask i marks which optional arguments
     * were left out. The scope's context is merged with the given one, a coroutine object is built
     * and started at once, and that object is returned as the Job handle used to cancel or join
     * it.
     */
    public static Job launchCoroutine(CoroutineScope coroutineScope, CoroutineContext coroutineContext, Function2 coroutineBlock, int i) {
        // Bit 0 selects the default context. No start mode is passed, so the default one is used.
        if ((i & 1) != 0) {
            coroutineContext = Dispatchers.DEFAULT;
        }
        CoroutineStart coroutineStart = CoroutineStart.DEFAULT;
        CoroutineContext coroutineContextNewCoroutineContext = ThreadContextHelper.newCoroutineContext(coroutineScope, coroutineContext);
        // The lazy variant is built only when the start mode reports itself as lazy.
        StandardCoroutine lazyCoroutine = coroutineStart.isLazy() ? new LazyCoroutine(coroutineContextNewCoroutineContext, coroutineBlock) : new StandardCoroutine(coroutineContextNewCoroutineContext, true);
        // The coroutine object is passed as both the receiver and the completion of the block.
        coroutineStart.invoke(coroutineBlock, lazyCoroutine, lazyCoroutine);
        return lazyCoroutine;
    }

    /**
     * Does nothing unless the background is a ShadowDrawable, so a null or plain background is
     * left untouched.
     */
    public static void setShadowElevation(View view, float f) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            ((ShadowDrawable) background).setElevation(f);
        }
    }

    public static void refreshShadow(View view) {
        Drawable background = view.getBackground();
        if (background instanceof ShadowDrawable) {
            syncShadowWithView(view, (ShadowDrawable) background);
        }
    }

    /**
     * A missing config counts as disabled. The elevation is read again from the view, and the
     * shadow is invalidated only on a change, so repeated calls with the same elevation cause no
     * redraw.
     */
    public static void syncShadowWithView(View view, ShadowDrawable shadowDrawable) {
        ShadowConfig shadowConfig = shadowDrawable.state.config;
        if (shadowConfig == null ? false : shadowConfig.enabled) {
            float fElevationOf = ElevationUtils.elevationOf(view);
            ShadowDrawable.ShadowState shadowState = shadowDrawable.state;
            if (shadowState.currentElevation != fElevationOf) {
                shadowState.currentElevation = fElevationOf;
                shadowDrawable.invalidateShadow();
            }
        }
    }

    /**
     * Rethrows only virtual machine errors, thread death and linkage errors. Any other throwable
     * returns normally, so a caller can catch Throwable broadly and call this first.
     */
    public static void rethrowFatal(Throwable th) {
        if (th instanceof VirtualMachineError) {
            throw ((VirtualMachineError) th);
        }
        if (th instanceof ThreadDeath) {
            throw ((ThreadDeath) th);
        }
        if (th instanceof LinkageError) {
            throw ((LinkageError) th);
        }
    }

    /**
     * Text spans are read with no styling (null) and flattened with toString, and the checks throw
     * if the id or any text is null. The constructor receives the full text before the primary and
     * secondary text.
     */
    public static final PlacePrediction toPlaceSuggestion(AutocompletePrediction autocompletePrediction) {
        Intrinsics.checkNotNullParameter(autocompletePrediction, "<this>");
        String placeId = autocompletePrediction.getPlaceId();
        String string = autocompletePrediction.getPrimaryText(null).toString();
        String string2 = autocompletePrediction.getSecondaryText(null).toString();
        String string3 = autocompletePrediction.getFullText(null).toString();
        List<Place.Type> placeTypes = autocompletePrediction.getPlaceTypes();
        Intrinsics.checkNotNullExpressionValue(placeId, "placeId");
        Intrinsics.checkNotNullExpressionValue(string3, "toString()");
        Intrinsics.checkNotNullExpressionValue(string, "toString()");
        Intrinsics.checkNotNullExpressionValue(string2, "toString()");
        return new PlacePrediction(placeId, string3, string, string2, placeTypes);
    }

    /**
     * Runs the block under the caller's context combined with the given one and returns its
     * result. The combined job, if any, is checked first so that an inactive job fails before the
     * block runs. A different interceptor sends the block through a dispatching coroutine, and the
     * result is read from it afterwards.
     */
    public static final Object withContextSuspend(CoroutineContext coroutineContext, Function2 coroutineBlock, Continuation continuation2) {
        CoroutineContext context = continuation2.getContext();
        CoroutineContext coroutineContextPlus = context.plus(coroutineContext);
        Job job = coroutineContextPlus.get(Job.Key);
        if (job != null) {
            HashCombiner.ensureActive(job);
        }
        Object result;
        if (coroutineContextPlus == context) {
            // Same context: run the block directly.
            UndispatchedCoroutine undispatchedCoroutine = new UndispatchedCoroutine(coroutineContextPlus, continuation2);
            result = AppUpdateManagerFactory.startUninterceptedOrReturn(undispatchedCoroutine, undispatchedCoroutine, coroutineBlock);
        } else {
            ContinuationInterceptor.Key key = ContinuationInterceptor.Key;
            if (Intrinsics.areEqual(coroutineContextPlus.get(key), context.get(key))) {
                // Same interceptor: run in place with the new thread context.
                ThreadContextScope threadContextScope = new ThreadContextScope(coroutineContextPlus, continuation2);
                // The thread context is restored in finally, so the swapped values do not stay on
                // the thread even when the block throws.
                Object objUpdateThreadContext = ThreadContextKt.updateThreadContext(coroutineContextPlus, null);
                try {
                    result = AppUpdateManagerFactory.startUninterceptedOrReturn(threadContextScope, threadContextScope, coroutineBlock);
                } finally {
                    ThreadContextKt.restoreThreadContext(coroutineContextPlus, objUpdateThreadContext);
                }
            } else {
                DispatchedCoroutine dispatchedCoroutine = new DispatchedCoroutine(coroutineContextPlus, continuation2);
                DriversRemoteFactory.startCoroutineCancellable(coroutineBlock, dispatchedCoroutine, dispatchedCoroutine);
                result = dispatchedCoroutine.getResult();
            }
        }
        CoroutineSuspended coroutineSuspended = CoroutineSuspended.COROUTINE_SUSPENDED;
        return result;
    }

    @Override
    public Object combine(Object obj, Object obj2) {
        Intrinsics.checkNotNull(obj, "t");
        Intrinsics.checkNotNull(obj2, "u");
        return new Pair2(obj, obj2);
    }

    @Override
    public void dispatch(Object obj) {
        ((Releasable) obj).release();
    }

    @Override
    public Object provide() {
        ValueHolder<Long> holder = ValueConstants.longHolder;
        return Long.valueOf(StatusServiceHolder.INSTANCE.get().getValue());
    }

    /**
     * Resolves an instance of cls from the root scope with no qualifier and no parameters.
     * parameterList is only checked for null.
     */
    public static Object resolveDependency(RootScope rootScope, String str, ParameterList parameterList, Class cls) {
        Intrinsics.checkNotNullParameter(rootScope, str);
        Intrinsics.checkNotNullParameter(parameterList, "it");
        return rootScope.resolve(Reflection.getOrCreateKotlinClass(cls), null, null);
    }

    /**
     * Passes a fixed limit of 20 to the string trim helper.
     */
    public static String trimForDisplay(String str) {
        return StringUtility.trimString(str, 20);
    }

    /**
     * Every method except GET and HEAD counts as mutating. The comparison is case-sensitive, so
     * "get" is treated as mutating.
     */
    public static final boolean isMutatingMethod(String str) {
        Intrinsics.checkNotNullParameter(str, "method");
        return (Intrinsics.areEqual(str, "GET") || Intrinsics.areEqual(str, "HEAD")) ? false : true;
    }

    @Override
    public void onDestroy() {
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public Object construct() {
        return new ConcurrentSkipListMap();
    }

    @Override
    public Object get() {
        return new InAppAlertSourceImpl();
    }
}
