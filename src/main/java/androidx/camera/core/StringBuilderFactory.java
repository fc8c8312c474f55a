package androidx.camera.core;

/**
 * The R8 outline "new StringBuilder().append(s)" (the same helper as m0_2.c) under the name the
 * toString methods and log messages call it by.
 */
public final class StringBuilderFactory {
    private StringBuilderFactory() {
    }

    public static StringBuilder create(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder newBuilder(String s) {
        return create(s);
    }
}
