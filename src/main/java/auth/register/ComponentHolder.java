/*
 * Keeps one SignUpDependencies instance in a final field for later lookup.
 */
package auth.register;

public final class ComponentHolder {
    public final SignUpDependencies component;

    public ComponentHolder(SignUpDependencies component) {
        this.component = component;
    }
}
