/*
 * Declares a ResultCallback over ResponseTypes.Payload that adds no members of its own.
 */
package ads2;

public final class AdCallbackAdapter implements ResultCallback<ResponseTypes.Payload> {
}
