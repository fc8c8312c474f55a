/*
 * Each kind is a subclass with no fields that exposes one shared INSTANCE for Failure to carry.
 * Kinds are told apart by their class, such as with instanceof, since none holds data to compare.
 */
package app.facecapture.model;

/** Why the analyzer could not evaluate a frame. */
public abstract class ErrorKind {
    public static final class UnsupportedFormat extends ErrorKind {
        public static final UnsupportedFormat INSTANCE = new UnsupportedFormat();
    }

    public static final class Unrecoverable extends ErrorKind {
        public static final Unrecoverable INSTANCE = new Unrecoverable();
    }

    public static final class TaskFailed extends ErrorKind {
        public static final TaskFailed INSTANCE = new TaskFailed();
    }

    public static final class Interrupted extends ErrorKind {
        public static final Interrupted INSTANCE = new Interrupted();
    }

    public static final class Unknown extends ErrorKind {
        public static final Unknown INSTANCE = new Unknown();
    }
}
