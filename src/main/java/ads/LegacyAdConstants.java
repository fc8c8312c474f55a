/*
 * Deprecated class that declares no fields, methods or constructors.
 */
package ads;

@Deprecated
public final class LegacyAdConstants {}
