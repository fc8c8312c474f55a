package rental.detail;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.welvolin.rentals.model.Rental;

import java.io.File;

import quarodor.RentalNavigationListener;

/**
 * The rental detail screens' navigation (app.auth.di.HttpClientFactory, variant 2), on the host
 * activity: documents open in a viewer app, a contact in the dialer; a rating's message is shown
 * and a changed rental is handed back to the screen that opened the detail.
 */
public final class RentalDetailView implements RentalNavigationListener {
    public final FragmentActivity activity;

    public RentalDetailView(FragmentActivity activity) {
        this.activity = activity;
    }

    private void start(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app on the device handles it: nothing opens.
        }
    }

    /** A pending contract is opened by its URL. */
    @Override
    public void onDocumentClicked(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void onRatingSelected(String rentalId, String message) {
        if (message != null && message.length() > 0) {
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onContactClicked(String contact) {
        start(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + contact)));
    }

    @Override
    public void onRentalChanged(Rental rental) {
        activity.setResult(Activity.RESULT_OK);
    }

    /** A downloaded document, opened with an app for its content type. */
    public void openFile(String path, String contentType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(FileProvider.getUriForFile(activity, "com.lanletor.hyrecarandroid.fileprovider", new File(path)), contentType);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(intent);
    }

    /** A document that can't be downloaded or opened, shown by the online document viewer. */
    public void openInGoogleDocs(String url) {
        start(new Intent(Intent.ACTION_VIEW, Uri.parse("https://docs.google.com/viewer?url=" + Uri.encode(url))));
    }
}
