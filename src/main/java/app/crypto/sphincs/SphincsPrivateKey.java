/*
 * Holds a SPHINCS-256 private key as library parameters plus the tree digest OID and the PKCS#8
 * attributes, all transient. decodeKeyInfo fills these three fields from a PrivateKeyInfo, both in
 * the constructor and during deserialization. getEncoded rebuilds the PKCS#8 bytes, which
 * writeObject stores and readObject feeds back into decodeKeyInfo. equals and hashCode use only
 * the OID and the raw key data.
 */
package app.crypto.sphincs;

import org.bouncycastle.pqc.asn1.PQCObjectIdentifiers;
import org.bouncycastle.pqc.asn1.SPHINCS256KeyParams;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;
import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.sphincs.SPHINCSPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;
import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x509.AlgorithmIdentifier;

public final class SphincsPrivateKey implements PrivateKey, Key {

    private static final long serialVersionUID = 1;

    public transient ASN1ObjectIdentifier parameters;
    public transient SPHINCSPrivateKeyParameters keyParams;
    public transient ASN1Set attributes;

    public final void decodeKeyInfo(PrivateKeyInfo info) throws IOException {
        attributes = info.getAttributes();
        // The OID is read from the SPHINCS256KeyParams in the algorithm identifier; absent or
        // malformed parameters throw here, before keyParams is set.
        parameters = SPHINCS256KeyParams.getInstance(info.getPrivateKeyAlgorithm().getParameters()).getTreeDigest().getAlgorithm();
        // The cast assumes the library builds SPHINCS private parameters from this info.
        keyParams = (SPHINCSPrivateKeyParameters) PrivateKeyFactory.createKey(info);
    }

    @Override
    public final byte[] getEncoded() {
        try {
            // With a tree digest the library encodes the key; else the key info is built here.
            // Either branch returns null if encoding raises IOException.
            return (((SPHINCSKeyParameters) keyParams).getTreeDigest() != null ? PrivateKeyInfoFactory.createPrivateKeyInfo(keyParams, attributes) : new PrivateKeyInfo(new AlgorithmIdentifier(PQCObjectIdentifiers.sphincs256, new SPHINCS256KeyParams(new AlgorithmIdentifier(parameters))), new DEROctetString(keyParams.getKeyData()), attributes, null)).getEncoded();
        } catch (IOException e) {
        }
        return null;
    }

    public SphincsPrivateKey(PrivateKeyInfo keyInfo) throws IOException {
        decodeKeyInfo(keyInfo);
    }

    private void readObject(ObjectInputStream inputStream) throws IOException, ClassNotFoundException {
        // The read order must mirror writeObject: default fields first, then the encoded byte
        // array, because none of the key state is in the default fields.
        inputStream.defaultReadObject();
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
            // Attributes take no part, so two keys that differ only in their attributes are equal.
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
        return "PKCS#8";
    }

    @Override
    public final int hashCode() {
        // With key-data hash h and OID hash o, the result is h * 37 + o, built from the same two
        // fields that equals compares.
        return org.bouncycastle.util.Arrays.hashCode(keyParams.getKeyData()) * 37 + parameters.hashCode();
    }
}
