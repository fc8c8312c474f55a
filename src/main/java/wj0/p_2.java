package wj0;

/**
 * The target of PaymentSourceLabelMapper.combine: j(sum, argument) gives the value combine adds
 * its offset to.
 */
public interface p_2 {
    int j(int sum, int argument);
}
