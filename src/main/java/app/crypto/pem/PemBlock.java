package app.crypto.pem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A PEM block: a list of headers and its binary content.
 */
public final class PemBlock
    implements PemObject
{
  /**
   * Shared by every block that has no headers. It is unmodifiable, so it cannot be changed through
   * one block.
   */
  public static final List EMPTY_HEADERS = Collections.unmodifiableList(new ArrayList());

  public List headers;
  public byte[]  content;

    /**
     * Blocks start with no headers. The content array is kept as given, not copied.
     */
    public PemBlock(byte[] content)
    {
        this.headers = Collections.unmodifiableList(EMPTY_HEADERS);
        this.content = content;
    }

}
