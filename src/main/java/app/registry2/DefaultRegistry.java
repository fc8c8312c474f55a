/*
 * Holds a map from MultiClassKey to Glide LoadPath, a reusable key holder, and one shared default
 * LoadPath built once when the class loads.
 */
package app.registry2;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;
import com.bumptech.glide.load.resource.transcode.UnitTranscoder;
import com.bumptech.glide.util.MultiClassKey;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import androidx.collection.ArrayMap;

public final class DefaultRegistry {

    public final ArrayMap<MultiClassKey, LoadPath<?, ?, ?>> factories = new ArrayMap<>();

    public final AtomicReference<MultiClassKey> currentKey = new AtomicReference<>();

    public static final LoadPath<?, ?, ?> DEFAULT_RESOLVER;

    static {
        // The default path uses Object for its data, resource and transcode types and has an empty
        // decoder list, so it cannot decode anything. The UnitTranscoder hands values through
        // unchanged.
        DecodePath<Object, Object, Object> resolver = new DecodePath<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.emptyList(),
                new UnitTranscoder<>(),
                null);

        LoadPath<Object, Object, Object> loadPath = new LoadPath<>(
                Object.class,
                Object.class,
                Object.class,
                Collections.singletonList(resolver),
                null);

        DEFAULT_RESOLVER = loadPath;
    }
}
