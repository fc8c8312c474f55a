/*
 * Failed result whose base flag is false. It carries a message, an error code, a retry count and
 * its own CombinedComponent constructed from the given source.
 */
package app.bgc.result;

import components.CombinedComponent;

public final class FailureResult extends MessageResult {
   public FailureResult(int errorCode, int retryCount, CombinedComponent source, String message) {
      super(false, message);
      this.errorCode = errorCode;
      this.retryCount = retryCount;
      this.detail = new CombinedComponent(source);
   }

   public int errorCode;
   public int retryCount;
   public CombinedComponent detail;
}
