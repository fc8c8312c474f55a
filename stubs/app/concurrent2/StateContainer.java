// Stand-in (part P6): a library's state container as the tree's copies in app/concurrent2 name it
// (that library's internals are not served): a source made from its container and producer
// function that creates its state, the state (a value and whether it is still pending), and a
// producer holding the function that makes a value.
package app.concurrent2;

import kotlin.jvm.functions.Function0;

public final class StateContainer {
    public abstract static class Source<T> {
        public final StateContainer container;
        public final Function0 function;

        public Source(StateContainer container, Function0 function) {
            this.container = container;
            this.function = function;
        }

        public abstract State<T> createState(boolean isPending);
    }

    public static final class State<T> {
        public final T value;
        public final boolean isPending;

        public State(T value, boolean isPending) {
            this.value = value;
            this.isPending = isPending;
        }
    }

    public static final class Producer {
        public final Function0 function;

        public Producer(Function0 function) {
            this.function = function;
        }
    }
}
