/*
 * Turns encoded key specs into SPHINCS-256 key objects and back: PKCS#8 bytes yield a
 * SphincsPrivateKey, X.509 bytes yield a SphincsPublicKey, and engineGetKeySpec wraps a key's
 * getEncoded output in the matching spec class. The engine methods turn every parse failure into
 * InvalidKeySpecException. The two converter methods at the end take info objects that are already
 * parsed and let IOException from the key constructors pass through.
 */
package app.crypto.sphincs;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyFactorySpi;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.jcajce.provider.util.AsymmetricKeyInfoConverter;

import org.bouncycastle.asn1.ASN1Primitive;

import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;

public final class SphincsKeyFactory extends KeyFactorySpi implements AsymmetricKeyInfoConverter {

    @Override
    public final PrivateKey engineGeneratePrivate(KeySpec keySpec) throws InvalidKeySpecException {
        if (!(keySpec instanceof PKCS8EncodedKeySpec)) {
            throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
        }
        byte[] encoded = ((PKCS8EncodedKeySpec) keySpec).getEncoded();
        try {
            // Private bytes go through ASN1Primitive.fromByteArray before PrivateKeyInfo.getInstance, unlike public bytes, which go straight
            // to SubjectPublicKeyInfo.getInstance.
            PrivateKeyInfo keyInfo = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encoded));
            return new SphincsPrivateKey(keyInfo);
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final PublicKey engineGeneratePublic(KeySpec keySpec) throws InvalidKeySpecException {

        if (!(keySpec instanceof X509EncodedKeySpec)) {
            // The spec itself is concatenated, not its class, so a null spec produces a message
            // ending in null rather than a NullPointerException.
            throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
        }

        byte[] keyBytes = ((X509EncodedKeySpec) keySpec).getEncoded();

        try {
            SubjectPublicKeyInfo keyInfo = SubjectPublicKeyInfo.getInstance(keyBytes);
            return new SphincsPublicKey(keyInfo);
        } catch (Exception e) {
            throw new InvalidKeySpecException(e.toString());
        }
    }

    @Override
    public final KeySpec engineGetKeySpec(Key key, Class keySpecClass) throws InvalidKeySpecException {

        if (key instanceof SphincsPrivateKey) {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or any supertype, so asking for
            // KeySpec.class also returns a PKCS#8 spec; asking a private key for
            // X509EncodedKeySpec falls through to the final throw.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        } else if (key instanceof SphincsPublicKey) {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpecClass)) {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        } else {
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpecClass + ".");
    }

    @Override
    public final Key engineTranslateKey(Key key) throws InvalidKeyException {
        // Only this package's two key classes pass, and they are returned as the same instance;
        // any other key is rejected, even one for the same algorithm.
        if ((key instanceof SphincsPrivateKey) || (key instanceof SphincsPublicKey)) {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    @Override
    public final PrivateKey generatePrivate(PrivateKeyInfo keyInfo) throws IOException {
        return new SphincsPrivateKey(keyInfo);
    }

    @Override
    public final PublicKey generatePublic(SubjectPublicKeyInfo keyInfo) throws IOException {
        return new SphincsPublicKey(keyInfo);
    }
}
