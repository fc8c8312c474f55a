/*
 * Writes a PemBlock as PEM text framed by "-----BEGIN CERTIFICATE-----" and "-----END
 * CERTIFICATE-----" lines. The encoded content sits between them, split into lines of at most 64
 * characters. The type is fixed whatever block is passed, and output is buffered until it is
 * flushed or closed.
 */
package app.crypto.pem;

import app.belsaro.config.StringFormats;

import androidx.camera.core.StringBuilderFactory;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Writer;
import java.util.Iterator;
import java.util.Objects;

import org.bouncycastle.util.encoders.EncoderException;

/**
 * Writes an object as a PEM encoded certificate block.
 */
public final class PemWriter
  extends BufferedWriter
{
  /**
   * Its length, 64, sets the width of every content line except the last.
   */
  public char[]    buf = new char[64];

  public PemWriter(Writer out)
  {
    super(out);
    String lineSeparator = ul0.h_2.a;
  }



  public final void writeObject(PemObject object) throws IOException {
    // Any PemObject other than PemBlock fails this cast with ClassCastException.
    PemBlock block = (PemBlock)object;
    String type = "CERTIFICATE";
    String beginLine = "-----BEGIN " + type + "-----";
    this.write(beginLine);
    this.newLine();
    if (!block.headers.isEmpty()) {
      Iterator iterator = block.headers.iterator();

      while(iterator.hasNext()) {
        SingletonMarker marker = (SingletonMarker)iterator.next();
        Objects.requireNonNull(marker);
        this.write((String)null);
        this.write(": ");
        this.write((String)null);
        this.newLine();
      }

      this.newLine();
    }

    byte[] content = block.content;
    vl0.b_2 encoder = vl0.a_2.a_5;
    int length = content.length;
    // Presizes the stream to the base64 length of the content: 10 bytes give (10+2)/3*4 = 16.
    int encodedLength = (length + 2) / 3 * 4;
    ByteArrayOutputStream stream = new ByteArrayOutputStream(encodedLength);

    try {
      encoder.b(content, 0, length, stream);
    } catch (Exception e) {
      throw new EncoderException(StringFormats.appendExceptionMessage(e, StringBuilderFactory.create("exception encoding base64 string: ")), e);
    }

    byte[] encoded = stream.toByteArray();

    // For example, 100 encoded bytes give a 64-character line and then a 36-character line; empty
    // content writes no content lines at all.
    for(int offset = 0; offset < encoded.length; offset += this.buf.length) {
      int count;
      for(count = 0; count != this.buf.length && offset + count < encoded.length; ++count) {
        this.buf[count] = (char)encoded[offset + count];
      }

      this.write(this.buf, 0, count);
      this.newLine();
    }

    String endLine = "-----END " + type + "-----";
    this.write(endLine);
    this.newLine();
  }

}
