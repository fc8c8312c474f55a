/*
 * Runnable with three actions chosen by kind. Kind 0 fails a capture with an ImageCaptureException
 * using code 4 and a message naming the ImageCapture. Kind 1 clears a view implementation's stored
 * request and then completes its pending completer. Any other kind delegates to the static
 * InAppPurchaseBillingClientWrapper.a with the target and the runnable.
 */
package androidx.camera.core;

import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;

import java.util.Objects;

public final class v0_2 implements Runnable {
   // selects which captured action run() performs
   public final int kind;
   public final Object target;
   public final Object extra;

   public v0_2(Object target, Object extra, int kind) {
      this.kind = kind;
      this.target = target;
      this.extra = extra;
   }

   @Override
   public final void run() {
      switch(this.kind) {
      case 0:
         ImageCapture this_ = (ImageCapture)this.target;
         ImageCapture.m_2 callbackHolder = (ImageCapture.m_2)this.extra;
         // A null target throws NullPointerException here, before the error is built or the holder
         // is called.
         Objects.requireNonNull(this_);
         ImageCaptureException error = new ImageCaptureException(4, "Not bound to a valid Camera [" + this_ + "]", null);
         callbackHolder.a(error);
         break;
      case 1:
         androidx.camera.view.e_2 implementation = (androidx.camera.view.e_2)this.target;
         m2_2 request = (m2_2)this.extra;
         m2_2 current = implementation.h;
         // This compares by identity, so if h now holds a different request, h and g are left in
         // place.
         if (current != null && current == request) {
            implementation.h = null;
            implementation.g = null;
         }

         androidx.camera.view.c_2.a_2 pendingSurfaceCompleter = implementation.l;
         // The pending completer is completed and cleared whether or not the request matched
         // above.
         if (pendingSurfaceCompleter != null) {
            ((t0.i_2)pendingSurfaceCompleter).a();
            implementation.l = null;
         }
         break;
      default:
         InAppPurchaseBillingClientWrapper.a((InAppPurchaseBillingClientWrapper)this.target, (Runnable)this.extra);
      }

   }
}
