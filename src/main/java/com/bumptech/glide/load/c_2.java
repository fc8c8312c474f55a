package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

/**
 * Asks ImageHeaderParsers in list order for an image's orientation or type and returns the first
 * definite answer, or -1 or UNKNOWN when none has one. a and c read one shared stream; b and d
 * cast their callback to this package's descriptor-based extractors.
 */
public final class c_2 {

  public static int a(List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool) throws IOException {

    // A null stream gives -1 without consulting any parser.
    if (is == null) {
      return -1;
    }

    // A stream that cannot mark is wrapped in a pooled buffered stream so each parser can be reset
    // to the same start.
    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    // reset is only assured while parsers read within this 5 MB limit.
    is.mark(5 * 1024 * 1024 /*5MB*/);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      int orientation = -1;
      try {
        orientation = parser.getOrientation(is, byteArrayPool);
      } finally {
        // Resets even when a parser throws, though the exception still ends the loop.
        is.reset();
      }
      // Example: if P1 returns -1 and P2 returns 6, the stream is reset after P1 and 6 is
      // returned.
      if (orientation != -1) {
        return orientation;
      }
    }

    // Reached when the list is empty or every parser answered -1.
    return -1;
  }

  public static int b(List<ImageHeaderParser> parsers,
                                       a_2 callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // Any callback other than a b_2 extractor throws ClassCastException here.
      final com.bumptech.glide.load.b_2 extractor = (com.bumptech.glide.load.b_2) callback;
      int orientation = extractor.a(parser);
      if (orientation != -1) {
        return orientation;
      }
    }

    return -1;
  }

  public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, InputStream is,
      ArrayPool byteArrayPool) throws IOException {
    // A null stream gives UNKNOWN without consulting any parser.
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    if (!is.markSupported()) {
      is = new RecyclableBufferedInputStream(is, byteArrayPool);
    }

    is.mark(5 * 1024 * 1024 /*5MB*/);
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      ImageHeaderParser.ImageType type;
      try {
        type = parser.getType(is);
      } finally {
        // Resets even when a parser throws, so the next parser would see the same bytes.
        is.reset();
      }
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers,
                                           b_2 callback) throws IOException {
    for (int i = 0, size = parsers.size(); i < size; i++) {
      ImageHeaderParser parser = parsers.get(i);
      // Any callback other than an a_2 extractor throws ClassCastException here.
      final com.bumptech.glide.load.a_2 extractor = (com.bumptech.glide.load.a_2) callback;
      final ImageHeaderParser.ImageType type = extractor.a(parser);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }

    }

    // Reached when the list is empty or every parser answered UNKNOWN.
    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  public interface a_2 {
  }

  public interface b_2 {
  }
}
