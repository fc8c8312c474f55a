/*
 * Reads an image type from a file descriptor, one parser per call to a. Each call rewinds the
 * descriptor, reads it through a buffered stream backed by the shared array pool, and closes the
 * stream afterwards. c_2.d drives it across a parser list.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class a_2 implements c_2.b_2 {

  public final ArrayPool b;
  public final ParcelFileDescriptorRewinder a;

  public a_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  public final ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
    InputStream is = null;
    try {
      is = new RecyclableBufferedInputStream(new FileInputStream(a.rewindAndGet().getFileDescriptor()), b);
      return parser.getType(is);
    } finally {
      if (is != null) {
        try {
          // A failing close is ignored so that it cannot replace the parser's result or exception.
          is.close();
        } catch (IOException e) {
          // Ignored.
        }
      }

      // Rewinds again even on failure, so the next parser also starts from the beginning.
      a.rewindAndGet();
    }
  }
}
