/*
 * Lets a host hand out its SignUpDependencies under the getAuthComponent name.
 */
package auth.register;

public interface HasAuthComponent {
    SignUpDependencies getAuthComponent();
}
