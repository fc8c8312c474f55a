package calc;

/** The two-int operation SupportUtils.invokeWithSum applies. */
public interface Calculator {
    int compute(int value, int other);
}
