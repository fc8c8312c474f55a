/*
 * Holds a SPHINCS-256 public key as library parameters plus the tree digest OID, both transient.
 * decodeKeyInfo sets them from a SubjectPublicKeyInfo, both in the constructor and during
 * deserialization. getEncoded rebuilds the X.509 SubjectPublicKeyInfo bytes; writeObject stores
 * them after the default fields, and readObject reads them back in the same order. equals and
 * hashCode compare the OID and the raw key data.
 */
package app.crypto.sphincs;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PublicKey;
import java.util.Arrays;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPublicKeyParameters;
import org.bouncycastle.pqc.crypto.util.PublicKeyFactory;
import org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class SphincsPublicKey implements PublicKey, Key {

    private static final long serialVersionUID = 1;

    public transient ASN1ObjectIdentifier parameters;
    public transient SPHINCSPublicKeyParameters keyParams;

    public final void decodeKeyInfo(SubjectPublicKeyInfo publicKeyInfo) throws IOException {
        // The tree digest OID comes from the SPHINCS256KeyParams in the algorithm identifier;
        // absent or malformed parameters throw before keyParams is assigned.
        parameters = SPHINCS256KeyParams.getInstance(publicKeyInfo.getAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        // The cast assumes the library yields SPHINCS public parameters for this info.
        this.keyParams = (SPHINCSPublicKeyParameters) PublicKeyFactory.createKey(publicKeyInfo);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // Returns null when encoding raises IOException, and
            // writeObject then stores that null.
            return (((SPHINCSKeyParameters) keyParams).getTreeDigest() != null ? SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(keyParams) : new SubjectPublicKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(parameters))), keyParams.getKeyData())).getEncoded();
        } catch (IOException e) {
            return null;
        }
    }

    public SphincsPublicKey(SubjectPublicKeyInfo keyInfo) throws IOException {
        decodeKeyInfo(keyInfo);
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        inputStream.defaultReadObject();
        // The byte array must follow the default fields, matching writeObject, because all of the
        // key state lives in the transient fields.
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
            return this.parameters.equals(other.parameters)
                    && Arrays.equals(this.keyParams.getKeyData(), other.keyParams.getKeyData());
        }

        return false;
    }

    @Override
    public final String getAlgorithm() {
        return "SPHINCS-256";
    }

    @Override
    public final String getFormat() {
        // Names the SubjectPublicKeyInfo structure that getEncoded produces.
        return "X.509";
    }

    @Override
    public final int hashCode() {
        // With key-data hash h and OID hash o, the result is h * 37 + o, using the same two fields
        // as equals.
        return org.bouncycastle.util.Arrays.hashCode(keyParams.getKeyData()) * 37 + parameters.hashCode();
    }
}
