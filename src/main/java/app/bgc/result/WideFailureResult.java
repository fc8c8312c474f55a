/*
 * Failed result whose base flag is false and which has no message. It holds row and column counts
 * and a CombinedComponent constructed from the given source.
 */
package app.bgc.result;

import components.CombinedComponent;

public final class WideFailureResult extends FlaggedResult {
   public WideFailureResult(int rowCount, int columnCount, CombinedComponent source) {
      super(false);
      this.rowCount = rowCount;
      this.columnCount = columnCount;
      this.failureDetail = new CombinedComponent(source);
   }

   public int rowCount;
   public int columnCount;
   public CombinedComponent failureDetail;
}
