package app.bgc.checkout;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Two-argument block used to derive the total price from product price and discount.
 */
public final class SubtractFunction extends Lambda implements Function2 {
      // Subtracts the second value when both are present; a missing second value leaves the first unchanged.
      @Override
      public final Object invoke(Object first, Object second) {
         Double minuend = (Double)first;
         Double subtrahend = (Double)second;
         // If the first value is null, null is returned whatever the second is; 20.0 and 5.0 give
         // 15.0.
         if (minuend != null && subtrahend != null) {
            minuend = minuend - subtrahend;
         }

         return minuend;
      }

      public static final SubtractFunction INSTANCE;

      public SubtractFunction() {
         super(2);
      }

      static {
         SubtractFunction instance = new SubtractFunction();
         INSTANCE = instance;
      }
   }
