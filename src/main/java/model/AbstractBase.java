package model;

/**
 * Declares no members, so subclasses gain only the type.
 */
public abstract class AbstractBase {
}
