/*
 * Writes data into a file under the given options and returns whether writing succeeded.
 */
package app.cache3;

import java.io.File;

public interface FileEncoder<T> {
    boolean encode(T data, File file, Options options);
}
