package app.crypto.sphincs;

import el0.e_2;
import el0.h_2;

import gk0.p0_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import qi0.v_2;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Key fields are transient. Java serialization stores only the encoded bytes from getEncoded and
 * rebuilds every field from them in readObject.
 */
public final class SphincsPrivateKey implements PrivateKey, Key {

    private static final long serialVersionUID = 1;

    public transient ASN1ObjectIdentifier parameters;
    public transient jl0.a_2 keyParams;
    public transient v_2 attributes;

    /**
     * Fills all three fields from one parsed structure. Both the constructor and readObject go
     * through here.
     */
    public final void decodeKeyInfo(PrivateKeyInfo info) throws IOException {
        attributes = info.d;
        parameters = h_2.r(info.b.b).b.a;
        keyParams = (jl0.a_2) kl0.a_2.a(info);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // The cast requires keyParams to be a p0_2, otherwise this throws ClassCastException.
            // Either branch returns null if encoding raises IOException.
            return (((p0_2) keyParams).b != null ? kl0.b_2.a((p0_2) keyParams, attributes) : new PrivateKeyInfo(new AlgorithmIdentifier(e_2.d, new h_2(new AlgorithmIdentifier(parameters))), new DEROctetString(keyParams.a()), attributes, null)).p();
        } catch (IOException e) {
        }
        return null;
    }

    public SphincsPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        decodeKeyInfo(keyInfo);
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        // Reads back exactly the one object written after the default fields in writeObject. The
        // two methods must keep the same order.
        decodeKeyInfo(PrivateKeyInfo.getInstance((byte[]) inputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();
        outputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof SphincsPrivateKey) {
            SphincsPrivateKey other = (SphincsPrivateKey) obj;
            // Equality uses the parameters and the key bytes, compared by content. Attributes are
            // ignored.
            return this.parameters.w(other.parameters)
                    && Arrays.equals(this.keyParams.a(), other.keyParams.a());
        }

        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final String getFormat() {
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // Built from the same two inputs as equals, so equal keys hash alike: 37 * hash(key bytes)
        // + parameters hash.
        return org.bouncycastle.util.Arrays.hashCode(keyParams.a()) * 37 + parameters.hashCode();
    }
}
