/*
 * Wraps a short array as a private-key parameter for Bouncy Castle, copying it on construction and
 * on each getValues call.
 */
package unsigned;

import org.bouncycastle.util.Arrays;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;

public final class ShortArrayValue extends AsymmetricKeyParameter {
  public final short[] values;

  public ShortArrayValue(short[] values) {
    super(true);
    this.values = Arrays.clone(values);
  }

  public final short[] getValues() {
    return Arrays.clone(this.values);
  }
}
