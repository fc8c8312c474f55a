package app.registry2;

import e7.k_2;
import e7.u_2;

import app.concurrent.a0_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import y7.i_2;
import androidx.collection.ArrayMap;

public final class DefaultRegistry {

    public final ArrayMap<i_2, u_2<?, ?, ?>> factories = new ArrayMap<>();

    /**
     * Starts out holding null.
     */
    public final AtomicReference<i_2> currentKey = new AtomicReference<>();

    /**
     * Built once at class load. It is typed Object for all three parameters and wraps a single
     * resolver created with an empty list.
     */
    public static final u_2<?, ?, ?> DEFAULT_RESOLVER;

    static {
        k_2 resolver = new k_2<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new a0_2(),
                null);

        u_2<Object, Object, Object> loadPath = new u_2<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(resolver),
                null);

        DEFAULT_RESOLVER = loadPath;
    }
}
