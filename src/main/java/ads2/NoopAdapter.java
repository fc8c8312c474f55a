/*
 * Implements ValueMapper for record types without declaring any members of its own.
 */
package ads2;

public final class NoopAdapter implements ValueMapper<records.Record.Type> {
}
