/*
 * Base for tasks whose execute starts work and returns a PendingResult that carries no value.
 */
package ads2;

public abstract class VoidTask {
    public abstract PendingResult<Void> execute();
}
