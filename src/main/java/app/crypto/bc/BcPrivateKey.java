/*
 * Holds NH private key parameters together with the PKCS#8 attribute set, both built from a
 * PrivateKeyInfo by the constructor and again on deserialization. Both fields are transient: Java
 * serialization stores the key as its PKCS#8 encoding, and readObject rebuilds the parameters and
 * attributes from those bytes. Equality and hashing depend on the secret data alone.
 */
package app.crypto.bc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import org.bouncycastle.pqc.crypto.util.PrivateKeyFactory;

import org.bouncycastle.pqc.crypto.util.PrivateKeyInfoFactory;

import org.bouncycastle.asn1.ASN1Set;
import org.bouncycastle.pqc.crypto.newhope.NHPrivateKeyParameters;

public final class BcPrivateKey
    implements Key, PrivateKey
{
    private static final long serialVersionUID = 1L;

    public transient NHPrivateKeyParameters key;
    public transient ASN1Set params;

    public BcPrivateKey(PrivateKeyInfo info)
        throws IOException
    {
        this.params = info.getAttributes();

        // The result of createKey is cast, so info holding a different algorithm raises
        // ClassCastException here.
        this.key = (NHPrivateKeyParameters)PrivateKeyFactory.createKey(info);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        in.defaultReadObject();

        // This read must follow defaultReadObject, mirroring the write order in writeObject.
        byte[] enc = (byte[])in.readObject();

        PrivateKeyInfo info = PrivateKeyInfo.getInstance(enc);

        this.params = info.getAttributes();

        this.key = (NHPrivateKeyParameters)PrivateKeyFactory.createKey(info);
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        out.writeObject(this.getEncoded());
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BcPrivateKey))
        {
            return false;
        }

        BcPrivateKey other = (BcPrivateKey)o;

        // Only the secret data is compared, so two keys with different attribute sets are still
        // equal.
        return Arrays.equals(key.getSecData(), other.key.getSecData());
    }

    public int hashCode()
    {
        return org.bouncycastle.util.Arrays.hashCode(key.getSecData());
    }

    public String getAlgorithm()
    {
        return "NH";
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    public byte[] getEncoded()
    {
        try
        {
            // The encoding is rebuilt from the parameters and attributes on each call; on
            // IOException the method returns null instead of throwing.
            return PrivateKeyInfoFactory.createPrivateKeyInfo(key, params).getEncoded();
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
