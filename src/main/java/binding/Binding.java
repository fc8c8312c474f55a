package binding;

/**
 * Marker interface of the payment SDK's view bindings (bindings2); it declares no members.
 */
public interface Binding {
}
