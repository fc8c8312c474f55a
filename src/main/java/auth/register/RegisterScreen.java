/*
 * The three register steps, name, info and password, in declaration order.
 */
package auth.register;

public enum RegisterScreen {
    NAME,
    INFO,
    PASSWORD
}
