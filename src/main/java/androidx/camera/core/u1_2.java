/*
 * Runnable that reports an image-processing failure by logging it and passing error code 2, the
 * message and the cause to the capture listener.
 */
package androidx.camera.core;

public final class u1_2 implements Runnable {
   public final s1_2.e_2 callback;
   public final Exception error;

   public u1_2(s1_2.e_2 callback, Exception error) {
      this.callback = callback;
      this.error = error;
   }

   @Override
   public final void run() {
      s1_2.e_2 this_ = this.callback;
      Exception e = this.error;
      String message = e.getMessage();
      Throwable cause = e.getCause();
      // The callback must be a p0_2 whose b is an ImageCapture.j_2, or the cast fails. The message
      // may be null.
      ImageCapture.j_2 captureListener = (ImageCapture.j_2)((p0_2)this_).b;
      h1_2.b("ImageCapture", "Processing image failed! " + message);
      captureListener.b(2, message, cause);
   }
}
