/*
 * Holds a read-only Kotlin set of two integer error codes under the name ignoredErrorCodes.
 */
package app.db.message;

import java.util.Set;

import kotlin.collections.SetsKt;

public final class ErrorCodes
{
  public static final Set<Integer> ignoredErrorCodes = SetsKt.setOf(new Integer[] { Integer.valueOf(900020), Integer.valueOf(900500) });
}
