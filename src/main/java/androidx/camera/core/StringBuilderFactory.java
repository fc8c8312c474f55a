package androidx.camera.core;

/**
 * App helper that R8 merged under a CameraX package: a StringBuilder that starts with the given
 * text (the compiled form of string templates and concatenation).
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder newBuilder(String start) {
        return create(start);
    }
}
