package model;

/**
 * Final and empty: adds nothing to AbstractBase and cannot be subclassed.
 */
public final class DefaultBase extends AbstractBase {
}
