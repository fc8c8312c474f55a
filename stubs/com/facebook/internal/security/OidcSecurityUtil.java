// Stand-in for the Facebook SDK's OIDC security helper (the SDK is not served): the step that
// fetches the OpenID keys document and picks the raw key for one key id, waking the waiting
// caller when done.
package com.facebook.internal.security;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.jvm.internal.Ref;

public final class OidcSecurityUtil {
    private OidcSecurityUtil() {
    }

    /**
     * Reads the keys document at url and puts the value under kid into result (left as it was
     * when the document can't be read); then signals condition under lock.
     */
    public static void a(URL url, Ref.ObjectRef result, String kid, ReentrantLock lock, Condition condition) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            }
            result.element = new JSONObject(new String(out.toByteArray(), StandardCharsets.UTF_8)).optString(kid);
        } catch (Exception e) {
            // the caller finds no key and treats the token as unverified
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            lock.lock();
            try {
                condition.signal();
            } finally {
                lock.unlock();
            }
        }
    }
}
