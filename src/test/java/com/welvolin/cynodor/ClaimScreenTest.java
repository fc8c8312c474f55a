package com.welvolin.cynodor;

import static org.junit.Assert.assertEquals;
import static standin.looper.MainLooper.settle;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.button.MaterialButton;
import com.lanletor.hyrecarandroid.R;
import com.welvolin.graphql.api.DriverSession;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.binding3.AccidentLocationBinding;
import app.binding3.DamageSelectionBinding;
import app.binding3.FinalQuestionBinding;
import app.binding3.ImageUploadBinding;
import app.binding3.InputFormBinding;
import com.welvolin.cynodor.thanks.views.ThankYouFragment;
import standin.server.Model;
import standin.server.StandInServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The damage claim screen (CynoDorActivity) of the seeded driver's active rental, opened with the
 * rental id as the rental detail's navigator opens it: the onboarding page, then its start button
 * leads to the accident's date and location.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimScreenTest {

    @Before
    public void signIn() {
        new DriverSession("driver@example.com", "driver-pass-1");
    }

    private static MaterialButton firstButton(View view) {
        if (view instanceof MaterialButton) return (MaterialButton) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MaterialButton found = firstButton(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private static <T> T page(CynoDorActivity claim) throws InterruptedException {
        settle(40);
        Fragment shown = claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        return (T) DataBindingUtil.getBinding(shown.getView());
    }

    @Test
    public void aClaimFiledStepByStepReachesTheServerAndThanksTheDriver() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CynoDorActivity.class);
        intent.putExtra("RENTAL_ID", "rental_1");
        CynoDorActivity claim = Robolectric.buildActivity(CynoDorActivity.class, intent).setup().get();
        settle(40);
        assertEquals("OnboardFragment", claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getTag());
        firstButton(claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getView()).performClick();
        Model.Rental rental = StandInServers.model().rentals.get("rental_1");
        try {
            AccidentLocationBinding location = page(claim);
            assertEquals("SelectDateAndLocationFragment",
                    claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getClass().getSimpleName());
            assertEquals("Accident location", claim.getToolbar().getTitle().getText().toString());
            location.confirmButton.performClick();
            ((DamageSelectionBinding) page(claim)).leftButton.performClick();
            ((ImageUploadBinding) page(claim)).uploadButton.performClick();
            InputFormBinding details = page(claim);
            details.nameInput.setText("Scratch on the rear bumper");
            details.saveButton.performClick();
            ((FinalQuestionBinding) page(claim)).confirmButton.performClick();
            for (int i = 0; i < 8 && !(claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof ThankYouFragment); i++) settle(40);

            assertEquals("ThankYouFragment", claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getClass().getSimpleName());
            // the thank-you text links its phone number and its contact part
            android.text.Spanned thanks = (android.text.Spanned) ((app.binding3.ThankYouBaseBinding) page(claim)).desTitle.getText();
            java.util.List<String> links = new java.util.ArrayList<>();
            for (android.text.style.ClickableSpan link : thanks.getSpans(0, thanks.length(), android.text.style.ClickableSpan.class)) {
                links.add(thanks.subSequence(thanks.getSpanStart(link), thanks.getSpanEnd(link)).toString());
            }
            assertEquals("[888–688–6769, CONTACT US]", links.toString());
            assertEquals("REPORTED", rental.claim.get("status"));
        } finally {
            rental.claim = null;
        }
    }
}
