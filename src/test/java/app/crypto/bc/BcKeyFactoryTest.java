/*
 * Round-trips NewHope keys through the factory using the encodings BouncyCastle's own key classes
 * produce. A fresh key pair is generated, then encoded as PKCS#8 (private) and X.509 (public). The
 * test checks that the factory decodes the private key into its own key type with algorithm "NH"
 * and byte-identical encoding. It also checks that two decodes compare equal, that getKeySpec
 * gives back the same bytes, and that the public key survives its round trip. Last, it checks that
 * an X.509 spec passed as a private key is refused.
 */
package app.crypto.bc;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.security.PrivateKey;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.KeyGenerationParameters;
import org.bouncycastle.pqc.crypto.newhope.NHKeyPairGenerator;
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters;
import org.bouncycastle.pqc.crypto.newhope.NHPublicKeyParameters;
import org.bouncycastle.pqc.jcajce.provider.newhope.BCNHPrivateKey;
import org.bouncycastle.pqc.jcajce.provider.newhope.BCNHPublicKey;
import org.junit.Test;

/** The tree's NewHope key factory reads and writes the keys the way BouncyCastle encodes them. */
public class BcKeyFactoryTest {
    @Test
    public void privateAndPublicKeysRoundTripThroughTheirEncodings() throws Exception {
        NHKeyPairGenerator generator = new NHKeyPairGenerator();
        // A fresh SecureRandom gives a new key pair on every run, so the checks cannot depend on
        // fixed key bytes.
        generator.init(new KeyGenerationParameters(new SecureRandom(), 1024));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // BouncyCastle's own key wrappers produce the reference encodings the factory must read
        // and reproduce.
        byte[] pkcs8 = new BCNHPrivateKey((NHPrivateKeyParameters) pair.getPrivate()).getEncoded();
        byte[] x509 = new BCNHPublicKey((NHPublicKeyParameters) pair.getPublic()).getEncoded();

        BcKeyFactory factory = new BcKeyFactory();
        PrivateKey key = factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8));
        assertTrue(key instanceof BcPrivateKey);
        assertEquals("NH", key.getAlgorithm());
        assertArrayEquals(pkcs8, key.getEncoded());
        // Two separate decodes of the same bytes must be equal, so equality goes by key content.
        assertEquals(key, factory.engineGeneratePrivate(new PKCS8EncodedKeySpec(pkcs8)));
        // Asking for a PKCS#8 spec of the decoded key must give back the original bytes unchanged.
        assertArrayEquals(pkcs8, ((PKCS8EncodedKeySpec) factory.engineGetKeySpec(key, PKCS8EncodedKeySpec.class)).getEncoded());
        assertArrayEquals(x509, factory.engineGeneratePublic(new X509EncodedKeySpec(x509)).getEncoded());
        try {
            // A public-key spec handed to the private-key path must throw InvalidKeySpecException;
            // reaching fail means it was accepted.
            factory.engineGeneratePrivate(new X509EncodedKeySpec(x509));
            fail("an X.509 spec is no private key");
        } catch (InvalidKeySpecException expected) {
        }
    }
}
