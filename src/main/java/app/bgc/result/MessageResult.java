/*
 * Adds a message string to a flagged ResultBase; FailureResult and SuccessResult extend it.
 */
package app.bgc.result;

import base.ResultBase;

public class MessageResult extends ResultBase {
   public MessageResult(boolean flag, String message) {
      super(flag);
      this.message = message;
   }

   public String message;
}
