package worker;

/**
 * A holder whose value is read through toValue() (q1_2 kind 1).
 */
public interface WorkerListenerContract {
    Object toValue();
}
