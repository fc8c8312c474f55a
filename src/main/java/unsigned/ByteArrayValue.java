/*
 * Wraps a byte array as a public-key parameter for Bouncy Castle, copying the array on
 * construction and on each getValues call.
 */
package unsigned;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ByteArrayValue extends AsymmetricKeyParameter {
  public final byte[] values;

  public ByteArrayValue(byte[] values) {
    super(false);
    this.values = Arrays.clone(values);
  }

  public final byte[] getValues() {
    return Arrays.clone(this.values);
  }
}
