/*
 * Holds no state; LogUploader only requires a non-null instance before building requests.
 */
package app.logs.upload;

public final class LogSyncHelper {
}
