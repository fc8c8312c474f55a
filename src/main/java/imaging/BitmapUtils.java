// Stand-in for a piece of the capture SDK (not served) that its copy in the tree names (see below).
package imaging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import java.io.ByteArrayOutputStream;

/**
 * JPEG encoding and decoding of the capture SDK's frames.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        return out.toByteArray();
    }

    public static Bitmap decode(byte[] jpeg) {
        return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
    }
}
