package app.crypto.bc;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.security.Key;
import java.security.PrivateKey;
import java.util.Arrays;

import org.bouncycastle.asn1.pkcs.PrivateKeyInfo;

import kl0.a_2;

import kl0.b_2;

import qi0.v_2;

/**
 * Private key whose key and parameters are transient; Java serialization stores only the encoded
 * form.
 */
public final class BcPrivateKey
    implements Key, PrivateKey
{
    private static final long serialVersionUID = 1L;

    public transient gl0.a_2 key;
    public transient v_2 params;

    public BcPrivateKey(PrivateKeyInfo info)
        throws IOException
    {
        this.params = info.d;

        this.key = (gl0.a_2)a_2.a(info);
    }

    private void readObject(
        ObjectInputStream in)
        throws IOException, ClassNotFoundException
    {
        // Default fields come first, then the encoded bytes, matching the order writeObject uses.
        in.defaultReadObject();

        byte[] enc = (byte[])in.readObject();

        PrivateKeyInfo info = PrivateKeyInfo.getInstance(enc);

        this.params = info.d;

        // Rebuilds the key from the parsed info, just as the constructor does.
        this.key = (gl0.a_2)a_2.a(info);
    }

    private void writeObject(
        ObjectOutputStream out)
        throws IOException
    {
        out.defaultWriteObject();

        // Writes getEncoded(); if encoding fails this writes null, and reading it back then fails.
        out.writeObject(this.getEncoded());
    }

    public boolean equals(Object o)
    {
        if (!(o instanceof BcPrivateKey))
        {
            return false;
        }

        BcPrivateKey other = (BcPrivateKey)o;

        // Compares raw key bytes only; params are not part of equality.
        return Arrays.equals(key.a(), other.key.a());
    }

    public int hashCode()
    {
        return ul0.a_2.s(key.a());
    }

    public String getAlgorithm()
    {
        return "NH";
    }

    public String getFormat()
    {
        return "PKCS#8";
    }

    /**
     * Returns null rather than throwing when encoding fails.
     */
    public byte[] getEncoded()
    {
        try
        {
            return b_2.a(key, params).p();
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
