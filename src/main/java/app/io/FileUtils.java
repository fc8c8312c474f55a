/*
 * Recursively empties a directory and holds the US-ASCII charset that LineReader insists on; the
 * directory passed in is emptied but not deleted itself.
 */
package app.io;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class FileUtils {
  public static final Charset US_ASCII = Charset.forName("US-ASCII");

  static {
    Charset.forName("UTF-8");
  }

  public static void deleteRecursively(File fileOrDirectory) throws IOException {
    File[] files = fileOrDirectory.listFiles();
    if (files == null) {
      throw new IOException("not a readable directory: " + fileOrDirectory);
    }

    for (File file : files) {
      // Subdirectories are emptied first, since File.delete fails on a non-empty directory.
      if (file.isDirectory()) {
        deleteRecursively(file);
      }
      if (!file.delete()) {
        throw new IOException("failed to delete file: " + file);
      }
    }
  }
}
