/*
 * Posts a DelayedTask built from the stored request, listener and parent to UiThread.handler with
 * a 10000 delay.
 */
package ads2;

import app.elnobex.UiThread;

public final class DelayedPost {

  public final void schedule() {
    // The casts expect the types set by the three-argument constructor and throw
    // ClassCastException otherwise.
    RequestSnapshot snapshot = (RequestSnapshot) this.request;
    ListenerQueue queue = (ListenerQueue) this.listener;
    PostTargets targets = (PostTargets) this.parent;

    DelayedTask task = new DelayedTask(snapshot, queue, targets);
    UiThread.handler.postDelayed(task, 10000);
  }

  public final Object parent;

  public Object request;

  public Object listener;

    public DelayedPost(SharedComponent parent) {
        this.parent = parent;
    }

    public DelayedPost(RequestSnapshot request, ListenerQueue listener, PostTargets parent) {

        this.request = request;
        this.listener = listener;
        this.parent = parent;
    }
}
