/*
 * Exposes a PaymentComponent so the payment wiring can get its dependencies from any object that
 * implements this.
 */
package app.payment.di;

public interface PaymentComponentHolder {
  PaymentComponent dependencies();
}
