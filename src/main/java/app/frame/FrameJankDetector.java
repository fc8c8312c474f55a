/*
 * Measures the gap between consecutive Choreographer frames and passes any gap above the
 * threshold, in microseconds, to the listener. Each callback reposts itself, so once posted it
 * runs on every frame.
 */
package app.frame;

import android.view.Choreographer;

import app.lifecycle.DurationListener;

import java.util.concurrent.TimeUnit;

// Reports frame intervals above the threshold; the first frame only records its timestamp.
public final class FrameJankDetector implements Choreographer.FrameCallback {
    public long lastFrameTimeNanos = -1;
    public DurationListener callback;
    public Choreographer choreographer;
    public float jankThresholdMicros;

    public FrameJankDetector(DurationListener callback, float jankThresholdMicros) {
        this.callback = callback;
        this.jankThresholdMicros = jankThresholdMicros;
        this.choreographer = Choreographer.getInstance();
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        long elapsedNanos = frameTimeNanos - lastFrameTimeNanos;
        long elapsedMicros = TimeUnit.NANOSECONDS.toMicros(elapsedNanos);
        // For example, frames 33,000,000 ns apart give 33,000 µs, which is reported under a 16,667
        // µs threshold; the long is widened to float for the comparison.
        if (lastFrameTimeNanos > 0 && elapsedMicros > jankThresholdMicros) {
            this.callback.onElapsed(elapsedMicros);
        }
        this.lastFrameTimeNanos = frameTimeNanos;
        choreographer.postFrameCallback(this);
    }
}
