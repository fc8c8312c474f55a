/*
 * Static helpers that each forward to another object. Camera config lookups go through the Config
 * returned by getConfig. Two string helpers append to a builder the caller supplies. One
 * dispatches a lifecycle event to its type's subscribers, and one moves an Observable onto the
 * Android main thread. None of the helpers keeps state of its own.
 */
package app.adapters;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

import app.events.EventSubscriber;
import app.events.LifecycleEvent;

import com.apollographql.apollo.api.Input;

import nodes.Node;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.jvm.internal.Intrinsics;

import java.util.Set;

public final class CameraOptionsUtil {
    public static Object retrieveOption(ReadableConfig config, Config.Option option) {
        return config.getConfig().retrieveOption(option);
    }

    /**
     * The builder is changed in place, and the returned string includes anything it held before;
     * the Input is appended through its string form.
     */
    public static String appendAndBuild(StringBuilder builder, Input optionalInput, char separator) {
        builder.append(optionalInput);
        builder.append(separator);
        return builder.toString();
    }

    public static Set listOptions(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    /**
     * Appends the runtime class name, so a subclass reports its own name rather than Node.
     */
    public static String appendClassName(Node node, StringBuilder builder) {
        builder.append(node.getClass().getName());
        return builder.toString();
    }

    /**
     * Results arrive only through the matcher; nothing is returned.
     */
    public static void findOptions(ReadableConfig config, String idSearchString, Config.OptionMatcher matcher) {
        config.getConfig().findOptions(idSearchString, matcher);
    }

    public static Object retrieveOptionOrDefault(ReadableConfig config, Config.Option option, Object defaultValue) {
        return config.getConfig().retrieveOption(option, defaultValue);
    }

    /**
     * Subscribers are called in iteration order on the calling thread; an exception thrown by one
     * stops delivery to the rest.
     */
    public static void dispatchEvent(LifecycleEvent lifecycleEvent) {
        for (EventSubscriber subscriber : lifecycleEvent.type.subscribers()) {
            subscriber.onEvent(lifecycleEvent);
        }
    }

    public static Observable observeOnMainThread(Observable source, String message) {
        Observable observed = source.observeOn(AndroidSchedulers.mainThread());
        // Throws, carrying message, if observeOn returned null; otherwise the main-thread
        // observable is returned.
        Intrinsics.checkNotNullExpressionValue(observed, message);
        return observed;
    }
}
