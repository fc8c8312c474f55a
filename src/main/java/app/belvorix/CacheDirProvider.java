/*
 * Supplies the filesystem path of the directory where downloaded documents are cached.
 */
package app.belvorix;

public interface CacheDirProvider {
    String provideCacheDirPath();
}
