/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, exchanging the ciphertext
 * as Base64 text. Both directions build the key from a seed through toKey and use the shared
 * ZERO_IV, so a value only decrypts with the seed that encrypted it. SessionManagerImpl uses it to
 * keep the session key in preferences.
 */
package sendbird.request;

import android.text.TextUtils;
import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.StandardCharsets;

import java.nio.charset.Charset;
import java.security.Key;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class AesCrypto {
    public static final byte[] ZERO_IV = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    // The key is the first 16 bytes of the seed, zero-padded when shorter.
    public static final Key toKey(String seed) throws Exception {
        // A null or empty seed yields a null key instead of a key spec.
        if (TextUtils.isEmpty(seed)) {
            return null;
        }
        byte[] keyBytes = new byte[16];
        byte[] bytes = seed.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        int length = bytes.length;
        // Only the first 16 bytes count, so two 20-byte seeds that differ only in their last 4
        // bytes give the same key.
        System.arraycopy(bytes, 0, keyBytes, 0, 16 > length ? length : 16);
        return new SecretKeySpec(keyBytes, "AES");
    }

    public static final String decrypt(String seed, String text) throws Exception {
        // An empty text is returned as it is, so it never reaches Base64 or the cipher.
        if ((text.length() == 0 ? 1 : 0) != 0) {
            return text;
        }
        Key key = toKey(seed);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        byte[] iv = ZERO_IV;
        // Mode 2 is Cipher.DECRYPT_MODE, and Base64 flag 2 is NO_WRAP, matching what encrypt
        // produces.
        instance.init(2, key, new IvParameterSpec(iv));
        byte[] bytes = instance.doFinal(Base64.decode(text, 2));
        Intrinsics.checkNotNullExpressionValue(bytes, "cipher.doFinal(textBytes)");
        Charset charset = StandardCharsets.UTF_8;
        return new String(bytes, charset);
    }

    public static final String encrypt(String seed, String text) throws Exception {
        if (text == null || TextUtils.isEmpty(text)) {
            return text;
        }
        Key key = toKey(seed);
        Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // Mode 1 is Cipher.ENCRYPT_MODE. The text goes in as UTF-8, and decrypt rebuilds it with
        // UTF-8.
        instance.init(1, key, new IvParameterSpec(ZERO_IV));
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
        return Base64.encodeToString(instance.doFinal(bytes), 2);
    }
}
