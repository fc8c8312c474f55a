package androidx.camera.core;

/**
 * Outlined helper the callers share: a linear interpolation.
 */
public final class Interpolation {
    private Interpolation() {
    }

    /** (end - start) * fraction + offset. */
    public static float lerp(float end, float start, float fraction, float offset) {
        return (end - start) * fraction + offset;
    }
}
