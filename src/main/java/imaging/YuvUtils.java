/*
 * Converts ARGB pixels to NV21 bytes in one pass. It writes luma for every pixel and one chroma
 * pair for each 2x2 block, appended after the luma plane.
 */
package imaging;

import android.graphics.Bitmap;

/**
 * Converts a bitmap into an NV21 preview frame (full-size Y plane, then interleaved V/U at half
 * resolution), the format a camera preview delivers.
 */
public final class YuvUtils {
    private YuvUtils() {
    }

    public static byte[] fromBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int[] argb = new int[w * h];
        bitmap.getPixels(argb, 0, w, 0, 0, w, h);
        // For a 3x3 bitmap this gives 9 luma bytes plus 2*2*2 = 8 chroma bytes, 17 in all. Odd
        // sizes round up.
        byte[] yuv = new byte[w * h + 2 * ((w + 1) / 2) * ((h + 1) / 2)];
        int uv = w * h;
        for (int j = 0; j < h; j++) {
            for (int i = 0; i < w; i++) {
                int c = argb[j * w + i];
                int r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                int y = ((66 * r + 129 * g + 25 * b + 128) >> 8) + 16;
                yuv[j * w + i] = (byte) Math.max(0, Math.min(255, y));
                // Chroma comes only from the top-left pixel of each block, not from an average of
                // the block.
                if (j % 2 == 0 && i % 2 == 0) {
                    int u = ((-38 * r - 74 * g + 112 * b + 128) >> 8) + 128;
                    int v = ((112 * r - 94 * g - 18 * b + 128) >> 8) + 128;
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, v));
                    yuv[uv++] = (byte) Math.max(0, Math.min(255, u));
                }
            }
        }
        return yuv;
    }
}
