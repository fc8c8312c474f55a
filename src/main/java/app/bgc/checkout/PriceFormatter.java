/*
 * Formats a nullable Double price as a dollar string for the view model's Transformations.map
 * calls. Two instances exist, one under each static name, but both format the same way, and accept
 * does nothing with its value.
 */
package app.bgc.checkout;

import androidx.arch.core.util.Function;

import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PriceFormatter implements Function, Consumer {
   public static final PriceFormatter consumerInstance;
   public static final PriceFormatter functionInstance;

   @Override
   public void accept(Object value) {
      // The received value is ignored.
   }

   @Override
   public Object apply(Object value) {
      Double amount = (Double)value;
      String formatted;
      // A null amount maps to null rather than to the text "$null".
      if (amount == null) {
         formatted = null;
      } else {
         formatted = Intrinsics.stringPlus("$", com.welvolin.profile.PriceFormatter.formatTwoDecimals(amount.doubleValue()));
      }

      return formatted;
   }

   static {
      PriceFormatter consumer = new PriceFormatter();
      consumerInstance = consumer;
      PriceFormatter function = new PriceFormatter();
      functionInstance = function;
   }
}
