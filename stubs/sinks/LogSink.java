// Stand-in (part P6): the optional log target that the tree's copy of a client's logger
// (app/dispatch/ViewModel) holds, written from its calls (that client's internals are not served
// under this name): whether a target is set, and the target.
package sinks;

public interface LogSink<T> {
    boolean isEnabled();

    T get();
}
