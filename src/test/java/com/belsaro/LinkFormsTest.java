/*
 * Drives the income-source form on the SDK's screens. openForm starts a session with
 * "income-forms" and passes the intro. It then searches and taps the list's last row to land on
 * the form. The tests check that the form's choice list shows a picture per option, that
 * submitting an empty form names each missing answer, and a full run. In that run a name is typed,
 * a document is picked and uploaded, the form is submitted, and the link API's model holds the
 * result. LinkSdkSession.settle follows each click or edit so queued UI work finishes before the
 * next view lookup.
 */
package com.belsaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.server.StandInServers;

/**
 * The income-source form: a user who can't find the income source fills the form and uploads a
 * document picked with the system picker, on the SDK's screens against the stand-in link API.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkFormsTest {

    /**
     * Starts a new session with "income-forms" as its argument.
     */
    private static LinkSdkSession openForm() throws Exception {
        LinkSdkSession s = new LinkSdkSession().start("income-forms");
        s.sdk.findViewById(R.id.continueButton).performClick();
        // Settling after each click and text change lets navigation and the search results appear
        // before the next view is looked up.
        LinkSdkSession.settle();
        ((EditText) s.sdk.findViewById(R.id.searchEditText)).setText("lyf");
        LinkSdkSession.settle();
        RecyclerView list = s.sdk.findViewById(R.id.linkItemsRecyclerView);
        // The last row: "Can't find your income source?"
        list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1).itemView.performClick();
        LinkSdkSession.settle();
        // Checked here so every test starts from the form itself.
        assertEquals(R.id.formFragment, s.destination());
        return s;
    }

    @Test
    public void theFormsChoiceListShowsEachOptionsPicture() throws Exception {
        LinkSdkSession s = openForm();
        RecyclerView fields = s.sdk.findViewById(R.id.fieldsRecyclerView);
        // The fourth field row (position 3) is the choice field; its selector input opens the
        // image list.
        fields.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.selectorInput).performClick();
        s.awaitDestination(R.id.imageListFragment, 10);
        assertTrue(s.shown().toString(), s.shown().contains("Weekly"));
        // Each option's picture comes from the link API's file route through the list's image target.
        View row = ((RecyclerView) s.sdk.findViewById(R.id.list)).findViewHolderForAdapterPosition(0).itemView;
        // Polls up to 200 steps for the progress view to hide, meaning the picture load ended; the
        // bound makes a load that never ends fail the assertion below instead of hanging.
        for (int i = 0; i < 200 && row.findViewById(R.id.imageProgress).getVisibility() != View.GONE; i++) LinkSdkSession.step();
        assertEquals(View.GONE, row.findViewById(R.id.imageProgress).getVisibility());
        // The image view must hold a bitmap once loading ends.
        assertTrue(((ImageView) row.findViewById(R.id.imageListImage)).getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void sendingTheFormWithoutItsAnswersShowsWhatEachFieldNeeds() throws Exception {
        LinkSdkSession s = openForm();
        // Submits with every field still empty.
        s.sdk.findViewById(R.id.submitButton).performClick();
        LinkSdkSession.settle();
        // Validation keeps the user on the form rather than moving to the success screen.
        assertEquals(R.id.formFragment, s.destination());
        assertTrue(s.shown().toString(), s.shown().contains("Please enter your full name"));
        assertTrue(s.shown().toString(), s.shown().contains("Please upload at least 1 document"));
    }

    @Test
    public void fillingTheFormAndUploadingADocumentSubmitsIt() throws Exception {
        LinkSdkSession s = openForm();

        RecyclerView fields = s.sdk.findViewById(R.id.fieldsRecyclerView);
        List<EditText> edits = new ArrayList<>();
        // Collects the EditTexts inside the field list in order; the first is the full-name answer
        // checked in the server's data at the end.
        LinkSdkSession.edits(fields, edits);
        edits.get(0).setText("Dana Driver");
        LinkSdkSession.settle();
        // The documents row opens the document's preview, then its file list, whose add button
        // opens the system picker.
        fields.findViewHolderForAdapterPosition(2).itemView.performClick();
        LinkSdkSession.settle();
        assertEquals(R.id.formDocPreviewFragment, s.destination());
        s.sdk.findViewById(R.id.addDocumentButton).performClick();
        LinkSdkSession.settle();
        assertEquals(R.id.formFilesFragment, s.destination());
        s.sdk.findViewById(R.id.newFileUploadButton).performClick();
        ShadowActivity shadow = shadowOf(s.sdk);
        // Robolectric records the picker intent instead of launching it, so the test can answer
        // it.
        ShadowActivity.IntentForResult picker = shadow.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        // A real temporary file with a PDF header; its generated name is what the screen and the
        // server record are matched against.
        File pdf = File.createTempFile("paystub", ".pdf");
        Files.write(pdf.toPath(), "%PDF-1.4 paystub".getBytes());
        // Returns the file's URI as the picker's result, as a picker would after a choice.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf)));
        LinkSdkSession.settle();
        // Both the file name and the upload status must be shown.
        assertTrue(s.shown().toString(), s.shown().contains(pdf.getName()) && s.shown().contains("Uploaded"));
        s.sdk.findViewById(R.id.doneButton).performClick();
        LinkSdkSession.settle();
        assertEquals(R.id.formFragment, s.destination());
        s.sdk.findViewById(R.id.submitButton).performClick();
        s.awaitDestination(R.id.formSuccessFragment, 10);
        assertEquals(R.id.formSuccessFragment, s.destination());
        // The host listener must have recorded the "form" event.
        assertTrue(s.listener.calls.toString(), s.listener.calls.contains("form"));
        // The link API holds the submitted answers and the uploaded document.
        Map<String, Object> form = null;
        // Finds the submitted form by its template; with several matches the last one wins, and
        // with none form stays null and the next line throws.
        for (Map<String, Object> f : StandInServers.model().linkForms.values()) {
            if ("proof-of-income".equals(f.get("template"))) form = f;
        }
        assertEquals("submitted", form.get("status"));
        Map<?, ?> data = (Map<?, ?>) form.get("data");
        assertEquals("Dana Driver", data.get("full_name"));
        // The first uploaded document's name must equal the temp file's name.
        assertEquals(pdf.getName(), ((Map<?, ?>) ((List<?>) data.get("documents")).get(0)).get("name"));
    }
}
