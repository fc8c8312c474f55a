/*
 * Holds an array of binary-field curve points as BouncyCastle precomputation data.
 */
package app.crypto.curve;

import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.PreCompInfo;

public final class EntryHolder implements PreCompInfo {
    public ECPoint.AbstractF2m[] entries = null;
}
