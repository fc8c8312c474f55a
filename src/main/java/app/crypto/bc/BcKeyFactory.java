/*
 * Converts between encoded key specs and NH key objects: PKCS#8 bytes become a BcPrivateKey, and
 * X.509 SubjectPublicKeyInfo bytes become a BCNHPublicKey. engineGetKeySpec turns those two key
 * types back into the matching spec, built from their getEncoded bytes. The KeyFactorySpi methods
 * check the spec or key type and wrap each parsing failure in InvalidKeySpecException. The two
 * AsymmetricKeyInfoConverter methods take already parsed info objects and skip those checks. The
 * factory holds no state, so its methods may be called in any order.
 */
package app.crypto.bc;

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
import org.bouncycastle.pqc.jcajce.provider.newhope.BCNHPublicKey;

/**
 * Key factory for BcPrivateKey and BCNHPublicKey; it accepts only the PKCS#8 and X.509 encoded
 * forms.
 */
public final class BcKeyFactory
    extends KeyFactorySpi
    implements AsymmetricKeyInfoConverter
{
    public BcKeyFactory()
    {
    }

    public Key engineTranslateKey(Key key)
        throws InvalidKeyException
    {
        // A key of either supported type comes back as the same object, not re-encoded; any other
        // key, null included, fails both instanceof tests and is rejected.
        if (key instanceof BcPrivateKey || key instanceof BCNHPublicKey)
        {
            return key;
        }

        throw new InvalidKeyException("Unsupported key type");
    }

    public PrivateKey engineGeneratePrivate(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof PKCS8EncodedKeySpec)
        {
            byte[] encodedInfo = ((PKCS8EncodedKeySpec)keySpec).getEncoded();

            try
            {
                // The bytes are first parsed into a generic ASN.1 object and then read as
                // PrivateKeyInfo. Malformed DER, or a key of another algorithm failing the cast
                // inside BcPrivateKey, lands in the catch below.
                PrivateKeyInfo info = PrivateKeyInfo.getInstance(ASN1Primitive.fromByteArray(encodedInfo));

                return new BcPrivateKey(info);
            }
            catch (Exception e)
            {
                // The caught exception is turned into text for the message and is not attached as
                // the cause.
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unsupported key specification: " + keySpec.getClass() + ".");
    }

    public PublicKey engineGeneratePublic(KeySpec keySpec)
        throws InvalidKeySpecException
    {
        if (keySpec instanceof X509EncodedKeySpec)
        {
            X509EncodedKeySpec x509Spec = (X509EncodedKeySpec)keySpec;

            try
            {
                // Unlike the private path, the raw encoded bytes go straight to getInstance
                // without a separate ASN1Primitive step.
                SubjectPublicKeyInfo info = SubjectPublicKeyInfo.getInstance(x509Spec.getEncoded());

                return new BCNHPublicKey(info);
            }
            catch (Exception e)
            {
                throw new InvalidKeySpecException(e.toString());
            }
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    public KeySpec engineGetKeySpec(Key key, Class keySpec)
        throws InvalidKeySpecException
    {
        if (key instanceof BcPrivateKey)
        {
            // isAssignableFrom accepts PKCS8EncodedKeySpec or a subclass of it. A private key
            // asked for X509EncodedKeySpec skips this branch and reaches the final throw.
            if (PKCS8EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new PKCS8EncodedKeySpec(key.getEncoded());
            }
        }
        else if (key instanceof BCNHPublicKey)
        {
            if (X509EncodedKeySpec.class.isAssignableFrom(keySpec))
            {
                return new X509EncodedKeySpec(key.getEncoded());
            }
        }
        else
        {
            // An unsupported key type fails here, before the requested spec class is examined.
            throw new InvalidKeySpecException("Unsupported key type: " + key.getClass() + ".");
        }

        throw new InvalidKeySpecException("Unknown key specification: " + keySpec + ".");
    }

    /**
     * Converter entry point for an already decoded PrivateKeyInfo; an IOException from the key
     * constructor propagates unwrapped rather than as InvalidKeySpecException.
     */
    public PrivateKey generatePrivate(PrivateKeyInfo keyInfo)
        throws IOException
    {
        return new BcPrivateKey(keyInfo);
    }

    public PublicKey generatePublic(SubjectPublicKeyInfo keyInfo)
        throws IOException
    {
        return new BCNHPublicKey(keyInfo);
    }
}
