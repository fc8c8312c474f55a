/*
 * Contract for fetching a URL into a local path. The saved File is delivered through an RxJava
 * Single.
 */
package app.support2;

import io.reactivex.Single;

import java.io.File;

public interface FileDownloader {
    Single<File> downloadFile(String url, String localFilePath);
}
