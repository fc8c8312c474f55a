package app.upload.session;

import upload.UploadItem;

import java.io.Closeable;
import java.util.List;

/**
 * Represents an upload session.
 */
public interface UploadSession extends Closeable {

  void start();

  /**
   * Submits {@link List<UploadItem>} to be uploaded.
   */
  void submitItems(List<UploadItem> chunk);

  /**
   * close below redeclares Closeable.close without throws, so callers need not catch IOException.
   */
  void flush();

  /** Closes the upload session. */
  @Override
  void close();
}
