/*
 * Runnable that adds its fixed delta to the count held through the owner's random field each time
 * it runs.
 */
package ads2;

public final class CounterIncrementer implements Runnable {
    public final int delta;
    public final CounterOwner owner;

    public CounterIncrementer(CounterOwner owner, int delta, long time) {
        this.owner = owner;
        this.delta = delta;
    }

    @Override
    public final void run() {
        ((CounterState) (CounterSink) owner.random).count += delta;
    }
}
