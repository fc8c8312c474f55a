/*
 * Quirk marker type that holds a static, one-entry list of model names.
 */
package app.camera.quirks;

import java.util.Arrays;
import java.util.List;

import androidx.camera.core.impl.Quirk;

public final class Nexus4Quirk implements Quirk {
    public static final List<String> models = Arrays.asList("NEXUS 4");
}
