package em0;

/**
 * An R8-named interface that merged lambda classes list beside the ones whose methods they
 * implement (`LocationRentalWhereWriter`, `bgc/frontlicense/SwitchCallback`); neither implements a
 * method of its own for it, so it declares none.
 */
public interface i0_2 {
}
