/*
 * Host-side hooks for card rows; onMoreClicked receives the card and the tapped overflow view.
 */
package app.paymentcards;

import android.view.View;

import com.welvolin.payment.data.models.PaymentSource;

public interface PaymentCardCallback {
    void onCardSelected(PaymentSource source);

    void onMoreClicked(PaymentSource source, View view);
}
