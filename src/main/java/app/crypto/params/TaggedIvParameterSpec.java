/*
 * IV parameter spec that also keeps a tag length, stored as given; the IV bytes themselves go to
 * IvParameterSpec.
 */
package app.crypto.params;

import javax.crypto.spec.IvParameterSpec;
import org.bouncycastle.util.Arrays;

public final class TaggedIvParameterSpec extends IvParameterSpec {
    public final int tagLength;
    public final byte[] ivCopy;

    public TaggedIvParameterSpec(
            byte[]  iv,
            int     tagLength) {
        super(iv);
        this.tagLength = tagLength;
        this.ivCopy = Arrays.clone((byte[]) null);
    }
}
