/*
 * Holds a flat table of curve points and turns a row index back into a point on curve. Each row
 * takes 16 ints, eight x limbs then eight y limbs, so coordinates must hold rowCount times 16
 * values. o2 scans every row and masks in only the match, while p2 indexes the row directly; both
 * pass fresh limb arrays to createPoint.
 */
package crypto.sm2;

import java.util.Objects;

import app.crypto.curve.f_2;
import app.crypto.curve.g_2;

import crypto.sm2.b_2;
import crypto.sm2.d_2;
import org.bouncycastle.math.ec.AbstractECLookupTable;

public final class Sm2PrecomputedTable extends AbstractECLookupTable {
  public final b_2 curve;
  public final int rowCount;
  public final int[] coordinates;

  public Sm2PrecomputedTable(b_2 curve, int rowCount, int[] coordinates) {
    this.curve = curve;
    this.rowCount = rowCount;
    this.coordinates = coordinates;
  }

  @Override
  public final int r1() {
    return rowCount;
  }

  // Constant-time lookup: every row is read, only the matching one is kept
  @Override
  public final g_2 o2(int pos) {
    int[] x = new int[8], y = new int[8];
    int idx = 0;

    for (int i = 0; i < rowCount; ++i) {
      // mult is all ones when i equals pos and zero otherwise: for pos 3, row 3 gives (0 - 1) >>
      // 31 = -1 while row 2 gives (1 - 1) >> 31 = 0; a pos outside 0 to rowCount-1 matches nothing
      // and yields all-zero x and y.
      int mult = ((i ^ pos) - 1) >> 31;

      for (int j = 0; j < 8; ++j) {
        x[j] ^= coordinates[idx + j] & mult;
        y[j] ^= coordinates[idx + 8 + j] & mult;
      }

      idx += 16;
    }

    return createPoint(x, y);
  }

  @Override
  public final g_2 p2(int pos) {
    int[] x = new int[8], y = new int[8];

    // Reads only row pos, at offset pos * 16; a pos outside the table throws
    // ArrayIndexOutOfBoundsException.
    for (int j = 0, idx = (pos * 8 * 2); j < 8; ++j) {
      x[j] = coordinates[idx + j];
      y[j] = coordinates[idx + 8 + j];
    }

    return createPoint(x, y);
  }

  /**
   * The limb arrays are wrapped, not copied, so callers must pass arrays no one else writes; both
   * lookups allocate new ones on each call.
   */
  public final g_2 createPoint(int[] x, int[] y) {
    b_2 curve = this.curve;
    Sm2P256FieldElement xElement = new Sm2P256FieldElement(x);
    Sm2P256FieldElement yElement = new Sm2P256FieldElement(y);
    f_2[] zs = b_2.k;
    // Throws NullPointerException before the point is built if the table was created with a null
    // curve.
    Objects.requireNonNull(curve);
    return new d_2(curve, xElement, yElement, zs);
  }
}
