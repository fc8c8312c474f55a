/*
 * Reflective task whose collect calls a static no-argument method and reads the result as a long.
 * It writes that value into a shared SignalMessage builder as the timestamp, and also writes a
 * delta and the base time when a base time is set.
 */
package ads2;

import java.lang.reflect.InvocationTargetException;

public final class ElapsedTimeSetter extends ReflectiveTask {

    public long baseTime;

    public ElapsedTimeSetter(TaskContext context, SignalMessage.Builder builder, long baseTime, int span) {
        super(context, "fjwx4CcdGrLBmIq2MDhl80uUsX353fKQdYt9/O3amyk3LCmMMaq2vLCImbprwfD2", "KdWXvQdc3Rbq+AwbxsCQeAB6BReb3G63hm/892and08=", builder, span, 25);
        this.baseTime = baseTime;
    }

    @Override
    public final void collect() throws IllegalAccessException, InvocationTargetException {
        long elapsedRealtime = (long) this.method.invoke(null);
        // Locking the builder stops tasks that share it from interleaving their writes; each
        // setter first copies the message when needsCopy is set, so later writes go to that copy.
        synchronized (this.builder) {
            if (this.builder.needsCopy) {
                this.builder.copyOnWrite();
                this.builder.needsCopy = false;
            }
            SignalMessage.setTimestamp((SignalMessage) this.builder.instance, elapsedRealtime);
            // A base time of zero means none, so only the timestamp is written; with a base of
            // 1000 and a result of 1500, delta is 500.
            if (this.baseTime != 0L) {
                long delta = elapsedRealtime - this.baseTime;
                if (this.builder.needsCopy) {
                    this.builder.copyOnWrite();
                    this.builder.needsCopy = false;
                }
                SignalMessage.setDelta((SignalMessage) this.builder.instance, delta);
                long base = this.baseTime;
                if (this.builder.needsCopy) {
                    this.builder.copyOnWrite();
                    this.builder.needsCopy = false;
                }
                SignalMessage.setBaseTime((SignalMessage) this.builder.instance, base);
            }
        }
    }
}
