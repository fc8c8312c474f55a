/*
 * Reads an image orientation from a file descriptor, one parser per call to a. Each call rewinds
 * the descriptor and reads it through a pooled buffered stream, and the pool also goes to the
 * parser. c_2.b drives it across a parser list.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class b_2 implements c_2.a_2 {

  public final ArrayPool b;
  public final ParcelFileDescriptorRewinder a;

  public b_2(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
    this.a = rewinder;
    this.b = arrayPool;
  }

  public final int a(ImageHeaderParser parser) throws IOException {
    InputStream is = null;
    try {
      final FileInputStream is2 = new FileInputStream(a.rewindAndGet().getFileDescriptor());
      is = new RecyclableBufferedInputStream(is2, b);
      return parser.getOrientation(is, b);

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
