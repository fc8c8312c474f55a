/*
 * Drives the accident-claim flow end to end under Robolectric: the rental detail's Report Accident
 * button must start CynoDorActivity for rental_1, and the test then goes through each claim page
 * by reading the current host fragment's data binding and clicking its controls. The page helper
 * settles the main looper before reading the binding, so each call has to follow the click that
 * leads to the next page. Once the claim is filed, the rental record in StandInServers' model is
 * read and its claim map is checked field by field. The finally block clears that claim, so the
 * shared model is left as it was found.
 */
package com.welvolin.cynodor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static com.welvolin.rentals.detail.RentalDetailScreenTest.shown;
import static standin.looper.MainLooper.settle;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import com.welvolin.rentals.detail.QuaroDorActivity;

import app.renrivik.PhotoAction;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import navigation.NavSource;
import standin.server.Model;
import standin.server.StandInServers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The damage claim screen (CynoDorActivity) of the seeded driver's active rental, opened from the
 * rental detail's "Report Accident": the onboarding page, then its start button leads to the
 * accident's date and location, and the claim filed reaches the stand-in backend as the driver
 * filed it.
 */
@RunWith(RobolectricTestRunner.class)
public class ClaimScreenTest {

    @Before
    public void signIn() {
        // The instance is thrown away; the test needs only what constructing it does before any
        // activity is built.
        new DriverSession("driver@example.com", "driver-pass-1");
    }

    /**
     * Depth-first search in child order that returns the first MaterialButton it finds, or null if
     * the tree holds none; the onboarding step below clicks whichever button comes first this way.
     */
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

    /** The shown views whose text is the given one. */
    private static List<View> all(View view, String text) {
        List<View> out = new ArrayList<>();
        // A view matches only while isShown is true, so hidden copies of a label are skipped.
        // Parents are checked before their children, in child order, which fixes the indices used
        // on the questions page.
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(all(((ViewGroup) view).getChildAt(i), text));
        }
        return out;
    }

    /**
     * The return type is unchecked and comes from the caller's declared binding, so landing on the
     * wrong page shows up as a ClassCastException at the assignment. Settling first lets the
     * fragment change started by the previous click finish before the host fragment is read.
     */
    private static <T> T page(CynoDorActivity claim) throws InterruptedException {
        settle(40);
        Fragment shown = claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment);
        return (T) DataBindingUtil.getBinding(shown.getView());
    }

    @Test
    public void aClaimFiledStepByStepReachesTheServerAndThanksTheDriver() throws Exception {
        Activity detail = Robolectric.buildActivity(QuaroDorActivity.class, QuaroDorActivity.Companion.createIntent(
                RuntimeEnvironment.getApplication(), "rental_1", NavSource.NAV_RENTAL_DETAIL)).setup().get();
        // Settles until the predicate finds the button, because clicking straight after setup
        // could find no button yet.
        settle(60, () -> shown(detail.getWindow().getDecorView(), "Report Accident") != null);
        shown(detail.getWindow().getDecorView(), "Report Accident").performClick();
        // Under Robolectric the click only records the start. The claim activity is then built
        // from this same intent, so the RENTAL_ID extra checked here is the one it reads.
        Intent intent = Shadows.shadowOf(detail).getNextStartedActivity();
        assertEquals(CynoDorActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("rental_1", intent.getStringExtra("RENTAL_ID"));
        CynoDorActivity claim = Robolectric.buildActivity(CynoDorActivity.class, intent).setup().get();
        settle(40);
        // The onboarding page is identified by its fragment tag, while later pages are checked by
        // class name.
        assertEquals("OnboardFragment", claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getTag());
        firstButton(claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getView()).performClick();
        // The rental is fetched outside the try block so that the finally block can clear its
        // claim even when an assertion fails partway through.
        Model.Rental rental = StandInServers.model().rentals.get("rental_1");
        try {
            AccidentLocationBinding location = page(claim);
            assertEquals("SelectDateAndLocationFragment",
                    claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getClass().getSimpleName());
            assertEquals("Accident location", claim.getToolbar().getTitle().getText().toString());
            // the date picked (today, where the picker opens) goes into the date field
            String place = location.descriptionInput.getText().toString();
            location.searchInput.performClick();
            android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
            // The positive button accepts the picker's starting date, so the expected text is
            // today in "MMM dd" form; for example, 5 March becomes Mar 05.
            picker.onClick(picker, android.content.DialogInterface.BUTTON_POSITIVE);
            assertEquals(new java.text.SimpleDateFormat("MMM dd").format(new java.util.Date()), location.searchInput.getText().toString());
            assertEquals(place, location.descriptionInput.getText().toString());
            location.confirmButton.performClick();
            DamageSelectionBinding damage = page(claim);
            // Picking this tile is what later arrives as exteriorDamage true and damagedAreas
            // [Rear Bumper]; leftButton then leads to the photo page.
            shown(damage.getRoot(), "Exterior Rear Bumper").performClick();
            damage.leftButton.performClick();
            ImageUploadBinding images = page(claim);
            // a photo picked from the gallery
            File photo = File.createTempFile("bumper", ".jpg");
            photo.deleteOnExit();
            byte[] jpeg = {(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xE0, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
            Files.write(photo.toPath(), jpeg);
            // The gallery result is delivered directly, with PICK_IMAGE's ordinal as the request
            // code; the Uri is parsed from a plain file path.
            Shadows.shadowOf(claim).callOnActivityResult(PhotoAction.PICK_IMAGE.ordinal(), Activity.RESULT_OK,
                    new Intent().setData(Uri.parse(photo.getAbsolutePath())));
            settle(20);
            images.uploadButton.performClick();
            InputFormBinding details = page(claim);
            details.nameInput.setText("Scratch on the rear bumper");
            details.saveButton.performClick();
            FinalQuestionBinding questions = page(claim);
            // rideshare on: yes; anyone injured: no; police report filed: no
            all(questions.getRoot(), "Yes").get(0).performClick();
            all(questions.getRoot(), "No").get(1).performClick();
            all(questions.getRoot(), "No").get(2).performClick();
            questions.confirmButton.performClick();
            // Filing can take more than one settle, so the looper is settled up to eight times, 40
            // each time, and stops early once the thank-you page is hosted; the assertion below
            // fails if it never appears.
            for (int i = 0; i < 8 && !(claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment) instanceof ThankYouFragment); i++) settle(40);

            assertEquals("ThankYouFragment", claim.getSupportFragmentManager().findFragmentById(R.id.hostFragment).getClass().getSimpleName());
            // the thank-you text links its phone number and its contact part
            android.text.Spanned thanks = (android.text.Spanned) ((app.binding3.ThankYouBaseBinding) page(claim)).desTitle.getText();
            java.util.List<String> links = new java.util.ArrayList<>();
            // Collects the text under each ClickableSpan, in the order getSpans returns them, and
            // compares them as the list's toString form.
            for (android.text.style.ClickableSpan link : thanks.getSpans(0, thanks.length(), android.text.style.ClickableSpan.class)) {
                links.add(thanks.subSequence(thanks.getSpanStart(link), thanks.getSpanEnd(link)).toString());
            }
            assertEquals("[888–688–6769, CONTACT US]", links.toString());
            // The filed claim is read from the shared model's rental record that was fetched
            // before filing.
            assertEquals("REPORTED", rental.claim.get("status"));
            // the claim as the driver filed it
            assertEquals("Scratch on the rear bumper", rental.claim.get("damageDescription"));
            assertEquals(true, rental.claim.get("exteriorDamage"));
            assertEquals(Arrays.asList("Rear Bumper"), rental.claim.get("damagedAreas"));
            assertEquals(Arrays.asList("Yes", "No", "No"), Arrays.asList(rental.claim.get("rideshareAppOn"),
                    rental.claim.get("bodilyInjuries"), rental.claim.get("policeReportFiled")));
            // Unchecked cast of the photos entry. Exactly one stored file must hold the bytes
            // written above, compared with Arrays.equals because arrays have identity equality.
            List<Model.StoredFile> photos = (List<Model.StoredFile>) rental.claim.get("photos");
            assertEquals(1, photos.size());
            assertTrue(Arrays.equals(jpeg, photos.get(0).data));
        } finally {
            // Clearing the claim stops later tests that read rental_1 from seeing this one.
            rental.claim = null;
        }
    }
}
