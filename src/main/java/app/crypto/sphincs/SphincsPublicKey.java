package app.crypto.sphincs;

import el0.e_2;
import el0.h_2;

import gk0.p0_2;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import kl0.d_2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

/**
 * Public counterpart of SphincsPrivateKey. It has the same transient fields, serialization scheme
 * and equality rules, without attributes.
 */
public final class SphincsPublicKey implements PublicKey, Key {

    private static final long serialVersionUID = 1;

    public transient ASN1ObjectIdentifier parameters;
    public transient jl0.b_2 keyParams;

    public final void decodeKeyInfo(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        parameters = h_2.r(publicKeyInfo.a.b).b.a;
        this.keyParams = (jl0.b_2) kl0.c_2.a(publicKeyInfo);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Needs keyParams to be a p0_2. Returns null when encoding raises IOException, and
            // writeObject then stores that null.
            return (((p0_2) keyParams).b != null ? d_2.a((p0_2) keyParams) : new SubjectPublicKeyInfo(new AlgorithmIdentifier(e_2.d, new h_2(new AlgorithmIdentifier(parameters))), keyParams.a())).p();
        } catch (IOException e) {
            return null;
        }
    }

    public SphincsPublicKey(SubjectPublicKeyInfo keyInfo) throws IOException {
        decodeKeyInfo(keyInfo);
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        // Must mirror writeObject: default fields first, then the encoded byte array.
        decodeKeyInfo(SubjectPublicKeyInfo.getInstance((byte[]) inputStream.readObject()));
    }

    private void writeObject(ObjectOutputStream outputStream) throws IOException {
        outputStream.defaultWriteObject();
        outputStream.writeObject(getEncoded());
    }

    @Override
    public final boolean equals(Object obj) {

        if (obj == this)
            return true;

        if (obj instanceof SphincsPublicKey) {
            SphincsPublicKey other = (SphincsPublicKey) obj;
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
        // Matches the X509EncodedKeySpec that SphincsKeyFactory accepts and produces for public
        // keys.
        return "X.509";
    }

    @Override
    public final int hashCode() {
        return org.bouncycastle.util.Arrays.hashCode(keyParams.a()) * 37 + parameters.hashCode();
    }
}
