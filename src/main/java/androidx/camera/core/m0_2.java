package androidx.camera.core;

/**
 * Outlined helpers the callers share: a StringBuilder started with a string, and a linear
 * interpolation.
 */
public final class m0_2 {
    private m0_2() {
    }

    /** new StringBuilder().append(s). */
    public static StringBuilder c(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    /** (end - start) * fraction + offset. */
    public static float b(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
