/*
 * Result class that only passes a boolean flag to ResultBase and adds no fields.
 */
package app.bgc.result;

import base.ResultBase;

public class FlaggedResult extends ResultBase {
   public FlaggedResult(boolean flag) {
      super(flag);
   }
}
