package androidx.camera.core;

/**
 * Outlined helper the callers share: a linear interpolation.
 */
public final class m0_2 {
    private m0_2() {
    }

    /** (end - start) * fraction + offset. */
    public static float b(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
