/*
 * Declares an empty class typed as a supplier of config entries.
 */
package ads2;

public final class TypedSupplierStub implements TypedSupplier<ConfigTypes.Entry> {}
