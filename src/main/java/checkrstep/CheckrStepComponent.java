package checkrstep;

/**
 * What a step of the Checkr flow is built from; the host's HomeComponentImpl is it.
 */
public interface CheckrStepComponent {
}
