// Stand-in (help-centre case SDK, not served): whether a feed's answers are still wanted; answers
// that arrive after stop() are dropped.
package controller;

public class CollectionLifecycle {
    private volatile boolean stopped;

    public void stop() {
        stopped = true;
    }

    public boolean isActive() {
        return !stopped;
    }
}
