package app.claim.store;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The files of the claim photos taken with the camera: each is a JPEG in the app's pictures
 * folder, named by the time it was taken.
 */
public final class DamageReasonStore {
	public final Context context;

	public DamageReasonStore(Context context) {
		this.context = context;
	}

	public File createImageFile() throws IOException {
		String stamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
		File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		if (dir == null) {
			dir = context.getFilesDir();
		}
		return File.createTempFile("JPEG_" + stamp + "_", ".jpg", dir);
	}

	/** Scales the bitmap so that its longer side is 512 pixels. */
	public Bitmap resizeBitmap(Bitmap bitmap) {
		float factor = 512.0F / Math.max(bitmap.getHeight(), bitmap.getWidth());
		return Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * factor),
				(int) (bitmap.getHeight() * factor), true);
	}

	/** Writes the bitmap to a new image file and returns its path, or "" when it can't be written. */
	public String saveBitmap(Bitmap bitmap) {
		try {
			File file = createImageFile();
			try (FileOutputStream stream = new FileOutputStream(file)) {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
				stream.flush();
			}
			return file.getAbsolutePath();
		} catch (Exception e) {
			return "";
		}
	}
}
