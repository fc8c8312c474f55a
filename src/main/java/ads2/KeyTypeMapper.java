/*
 * Value mapper for KeyInfo.Type values, declaring no members of its own.
 */
package ads2;

public final class KeyTypeMapper implements ValueMapper<KeyInfo.Type> {
}
