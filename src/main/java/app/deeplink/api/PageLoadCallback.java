/*
 * Builds the page-load attribution request from the tracker's current user, its app version, a
 * pair of strings from upstream and the captured page URL. It returns whatever
 * PageLoadApi.fetchPageLoad returns. When there is no user, the id stays null and the email hash
 * stays empty.
 */
package app.deeplink.api;

import com.welvolin.usermanager.User;

import io.reactivex.functions.Function;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

/**
 * The page-load step of deep-link attribution: apply treats target and extra as tracker and page
 * URL. (Its R8 role as the chat SDK's ack-timeout handler is left out: the tree's
 * app.socket.AckMap times its pending acks out itself.)
 */
public final class PageLoadCallback implements Function {
    public final Object extra;
    public final Object target;

    public PageLoadCallback(Object target, Object extra) {
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object obj) throws NoSuchAlgorithmException {
        ImpactTracker impactTracker = (ImpactTracker) this.target;
        String str = (String) this.extra;
        // The pair's first and second strings fill separate request slots, placed before and after
        // the hashed email.
        Pair pair2 = (Pair) obj;
        Intrinsics.checkNotNullParameter(impactTracker, "this$0");
        Intrinsics.checkNotNullParameter(str, "$pageUrl");
        Intrinsics.checkNotNullParameter(pair2, "$dstr$advertisingId$ipAddress");
        String str2 = (String) pair2.getFirst();
        String str3 = (String) pair2.getSecond();
        User user = impactTracker.userManager.user;
        String id = user == null ? null : user.getId();
        String str5 = "";
        User user2 = impactTracker.userManager.user;
        String email;
        if (user2 != null && (email = user2.getEmail()) != null) {
            // The email is sent only as an uppercase hex SHA-1 digest: its 20 bytes give 40
            // characters.
            MessageDigest instance = MessageDigest.getInstance("SHA-1");
            byte[] bytes = email.getBytes(Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
            byte[] digest2 = instance.digest(bytes);
            StringBuilder sb = new StringBuilder(digest2.length * 2);
            for (byte b : digest2) {
                // High nibble first: for byte 0xAB (-85 as a Java byte), (-85 >> 4) & 15 is 10,
                // giving 'A', and -85 & 15 is 11, giving 'B'. The mask removes the sign extension.
                sb.append("0123456789ABCDEF".charAt((b >> 4) & 15));
                sb.append("0123456789ABCDEF".charAt(b & 15));
            }
            String sb2 = sb.toString();
            Intrinsics.checkNotNullExpressionValue(sb2, "result.toString()");
            str5 = sb2;
        }
        String str7 = impactTracker.appVersion;
        // Apart from the version, user id, pair strings, page URL and email hash, every argument
        // is a fixed literal, many of them empty strings.
        return impactTracker.config.fetchPageLoad(0, "DriveShare", "com.example.driveshare", str7, id, "NOW", str2, str, str5, str3, "", "", "", "Android", "", "", "");
    }
}
