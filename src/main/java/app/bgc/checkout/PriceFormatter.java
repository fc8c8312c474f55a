package app.bgc.checkout;

import app.crypto.curve.CurvePoint;

import com.welvolin.profile.AmountFormatter;

import mapping.ValueMapper;

import reactive.ThrowingConsumer;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves as both a value mapper and a consumer; the two static instances are separate objects of
 * the same class.
 */
public final class PriceFormatter implements ValueMapper, ThrowingConsumer {
   public static final PriceFormatter consumerInstance;
   public static final PriceFormatter functionInstance;

   public static CurvePoint combineThree(CurvePoint first, CurvePoint second, CurvePoint third) {
      return first.normalize().add(second).add(third);
   }

   @Override
   public void accept(Object value) {
      // The received value is ignored.
   }

   @Override
   public Object apply(Object value) {
      // The cast makes any non-Double input fail here; a null amount maps to a null string.
      Double amount = (Double)value;
      String formatted;
      if (amount == null) {
         formatted = null;
      } else {
         // Prefixes a dollar sign to the formatted amount, so 12.5 becomes "$" followed by
         // whatever the formatter returns for 12.5.
         formatted = Intrinsics.stringPlus("$", AmountFormatter.formatAmount(amount.doubleValue()));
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
