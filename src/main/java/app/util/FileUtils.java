/*
 * File helpers that make sure a directory exists or write a string to a file, reporting failures
 * as IOException.
 */
package app.util;

import androidx.camera.core.StringBuilderFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

public final class FileUtils {

    public static void ensureDirectory(File dir) throws IOException {
        if (dir.exists()) {
            if (!dir.isDirectory()) {
                throw new IOException(StringBuilderFactory.create("Directory already exists as a file: ").append(dir.getPath()).toString());
            }
            return;
        }
        // The mkdirs result is ignored and the checks after it decide success, so a directory that
        // appears by other means in between still passes.
        dir.mkdirs();
        if (!dir.exists()) {
            throw new IOException(StringBuilderFactory.create("Unable to create directory ").append(dir.getPath()).toString());
        }
        if (!dir.isDirectory()) {
            throw new IOException(StringBuilderFactory.create("Created directory, but we see it as a file: ").append(dir.getPath())
                    .toString());
        }
    }

    public static void writeText(File dest, String text) throws IOException {
        // FileOutputStream without append truncates an existing file, and the writer uses the
        // platform default charset.
        try (FileOutputStream fos = new FileOutputStream(dest);
             OutputStreamWriter osw = new OutputStreamWriter(fos)) {
            osw.write(text);
            osw.flush();
        }
    }
}
