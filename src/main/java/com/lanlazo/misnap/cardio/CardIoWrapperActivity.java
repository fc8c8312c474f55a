/*
 * Bridges a caller and the card.io scanner: onCreate copies four options from the launching intent
 * onto a card.io intent that also carries fixed settings, then starts the scan. onActivityResult
 * turns the returned scan into flat extras for the caller, with a status string under one shared
 * key, and then closes the wrapper.
 */
package com.lanlazo.misnap.cardio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

/**
 * Wrapper around the CardIOActivity that launches a card scan and passes the results of the
 * scan back to the calling Activity.
 *
 */
public class CardIoWrapperActivity extends Activity {

    /**
     * Request code tagging the scan so onActivityResult can tell its result apart from other
     * results.
     */
    private static final int CARDIO_REQUEST_CODE = 499;
    /**
     * Key under which the caller reads either "SuccessCreditCard" or "Cancelled".
     */
    private static final String RESULT_EXTRA = "com.lanlazo.misnap.ResultCode";

    @SuppressWarnings("deprecation")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();

        // A missing extra falls back to 0 for the guide color and false for each flag, and these
        // values are passed to card.io unchanged.
        final int guideColor = intent.getIntExtra("CreditCardGuideColor", 0);
        final boolean suppressConfirm = intent
            .getBooleanExtra("CreditCardSuppressConfirmScreen", false);
        final boolean requireCvv = intent
            .getBooleanExtra("CreditCardRequireCVV", false);
        final boolean requireExpiry = intent
            .getBooleanExtra("CreditCardRequireExpiry", false);

        final Intent cardIntent = new Intent(this, CardIOActivity.class);
        // Manual entry, logo and postal-code settings are fixed here, whatever the caller sends.
        cardIntent.putExtra("io.card.payment.suppressManual", true);
        cardIntent.putExtra("io.card.payment.useCardIOLogo", true);
        cardIntent.putExtra("io.card.payment.requirePostalCode", false);
        cardIntent.putExtra("io.card.payment.guideColor", guideColor);
        cardIntent.putExtra("io.card.payment.suppressConfirmation", suppressConfirm);
        cardIntent.putExtra("io.card.payment.requireCVV", requireCvv);
        cardIntent.putExtra("io.card.payment.requireExpiry", requireExpiry);

        // The scan is started only on a fresh create, so a recreated wrapper waits for the scan
        // that is already open.
        if (savedInstanceState == null) {
            startActivityForResult(cardIntent, CARDIO_REQUEST_CODE);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CARDIO_REQUEST_CODE) {
            final Intent resultIntent = new Intent();

            // A null data intent, or one without the scan-result extra, leaves creditCard null and
            // takes the cancelled branch.
            CreditCard creditCard = null;
            if (data != null && data.hasExtra("io.card.payment.scanResult")) {
                creditCard = data.getParcelableExtra("io.card.payment.scanResult");
            }
            if (creditCard != null) {

                // The full number, CVV and expiry are returned alongside the redacted and
                // formatted forms, and the card type is returned as its toString text.
                resultIntent.putExtra("cc_number", creditCard.cardNumber);
                resultIntent.putExtra("cc_redacted_number", creditCard.getRedactedCardNumber());
                resultIntent.putExtra("cc_formatted_number", creditCard.getFormattedCardNumber());
                resultIntent.putExtra("cc_type", creditCard.getCardType().toString());
                resultIntent.putExtra("cc_cvv", creditCard.cvv);
                resultIntent.putExtra("cc_expiry_month", creditCard.expiryMonth);
                resultIntent.putExtra("cc_expiry_year", creditCard.expiryYear);
                resultIntent.putExtra(RESULT_EXTRA, "SuccessCreditCard");
                setResult(Activity.RESULT_OK, resultIntent);
            }
            else {
                // Intent does not contain credit card information; report it as cancelled.
                resultIntent.putExtra(RESULT_EXTRA, "Cancelled");
                setResult(Activity.RESULT_CANCELED, resultIntent);
            }
        }
        // finish runs for any request code, so the wrapper closes after the first result it
        // receives, and the earlier setResult decides what the caller sees.
        finish();

    }

}
