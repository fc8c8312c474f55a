/*
 * Mutable holder for one SessionState, null until a caller assigns it.
 */
package ads2;

public final class AdStateHolder {

    public SessionState sessionHolder = null;
}
