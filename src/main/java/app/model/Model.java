package app.model;

/**
 * The model type a disposable provider and group are tied to (app.disposable); it declares no
 * members.
 */
public interface Model {
}
