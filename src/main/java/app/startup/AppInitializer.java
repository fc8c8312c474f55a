/*
 * Creates startup components once and caches their results, resolving each component's declared
 * dependencies before its own create call. getInstance lazily builds one shared instance.
 * initialize recurses through dependencies under a single static lock and tracks in-progress
 * classes to detect cycles.
 */
package app.startup;

import android.content.Context;
import android.os.Trace;

import androidx.startup.StartupException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class AppInitializer {
    public static final Object lock = new Object();
    /**
     * Volatile so that the unlocked first check in getInstance sees a fully built instance.
     */
    public static volatile AppInitializer instance;

    public final Context appContext;
    public final HashSet registered;
    public final HashMap initializedComponents;

    public AppInitializer(final Context context) {
        appContext = context.getApplicationContext();
        registered = new HashSet();
        initializedComponents = new HashMap();
    }

    public static AppInitializer getInstance(Context context) {
        // Only the context from the first call is used; later arguments are ignored once instance
        // is set.
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new AppInitializer(context);
                }
            }
        }
        return instance;
    }

    public final <T> T initialize(Class<? extends ComponentInitializer<?>> component, Set<Class<?>> initializing) {
        // The same lock guards singleton creation and every initialization, and Java monitors are
        // reentrant, so the recursive dependency calls below do not block.
        synchronized (lock) {
            boolean tracingEnabled = androidx.tracing.Trace.isEnabled();
            try {
                if (tracingEnabled) {
                    Trace.beginSection(component.getSimpleName());
                }
                // A component already in progress means a dependency chain led back to it, for
                // example A needs B and B needs A.
                if (!initializing.contains(component)) {
                    if (!initializedComponents.containsKey(component)) {
                        // Marked before its dependencies run, so any chain back to this component
                        // hits the cycle check above.
                        initializing.add(component);
                        try {
                            ComponentInitializer<?> initializer = (ComponentInitializer<?>)
                                component.getDeclaredConstructor().newInstance();
                            List dependencies = initializer.dependencies();
                            if (!dependencies.isEmpty()) {
                                for (Class dependency : (List<Class>) dependencies) {
                                    if (!initializedComponents.containsKey(dependency)) {
                                        initialize(dependency, initializing);
                                    }
                                }
                            }
                            Object result = initializer.create(appContext);
                            initializing.remove(component);
                            // Cached so later requests, including requests as a dependency, return
                            // this result without creating it again.
                            initializedComponents.put(component, result);
                            return (T) result;
                        } catch (Throwable th) {
                            // Any failure, including a nested cycle error or a nested
                            // StartupException, is wrapped again here, so a deep failure arrives
                            // wrapped once per level.
                            throw new StartupException(th);
                        }
                    } else {
                        return (T) initializedComponents.get(component);
                    }
                } else {
                    String message = String.format("Cannot initialize %s. Cycle detected.", component.getName());
                    throw new IllegalStateException(message);
                }
            } finally {
                Trace.endSection();
            }
        }
    }
}
