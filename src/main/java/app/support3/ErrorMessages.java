/*
 * Turns a Throwable into a user-facing message string. Each candidate message is wrapped in a
 * Function0, so only the branch that is picked reads its string resource. Type checks run first,
 * so a TokenIdNullException, UnknownHostException or SSLHandshakeException gets its fixed resource
 * text even if its message mentions 401. Only after those checks does the message text choose
 * between the wrong-credentials text and the exception's own message.
 */
package app.support3;

import android.content.res.Resources;

import kotlin.jvm.functions.Function0;

import com.welvolin.authentication.utils.TokenIdNullException;
import com.lanletor.hyrecarandroid.R;

import kotlin.jvm.internal.Intrinsics;

import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import kotlin.text.StringsKt;

public final class ErrorMessages {
    /**
     * Throws if either argument is null, through the Kotlin parameter checks.
     */
    public static final String getErrorMessage(Throwable throwable, final Resources resources) {
        Intrinsics.checkNotNullParameter(throwable, "<this>");
        Intrinsics.checkNotNullParameter(resources, "resource");

        Function0 tokenIdNullMessage = new Function0() {
            @Override
            public final Object invoke() {
                String string = resources.getString(R.string.null_token_id);
                Intrinsics.checkNotNullExpressionValue(string, "resource.getString(R.string.null_token_id)");
                return string;
            }
        };

        Function0 offlineMessage = new Function0() {
            @Override
            public final Object invoke() {
                String string = resources.getString(R.string.internet_offline);
                Intrinsics.checkNotNullExpressionValue(string, "resource.getString(R.string.internet_offline)");
                return string;
            }
        };

        Function0 wrongCredentialsMessage = new Function0() {
            @Override
            public final Object invoke() {
                String string = resources.getString(R.string.wrong_email_or_password);
                Intrinsics.checkNotNullExpressionValue(string, "resource.getString(R.string.wrong_email_or_password)");
                return string;
            }
        };

        Function0 sslErrorMessage = new Function0() {
            @Override
            public final Object invoke() {
                String string = resources.getString(R.string.ssl_handshake_error);
                Intrinsics.checkNotNullExpressionValue(string, "resource.getString(R.string.ssl_handshake_error)");
                return string;
            }
        };

        // Falls back to toString, which gives at least the class name, when the throwable has no
        // localized message.
        Function0 localizedMessage = new Function0() {
            @Override
            public final Object invoke() {
                String localizedMessage = throwable.getLocalizedMessage();
                if (localizedMessage == null) localizedMessage = throwable.toString();
                return localizedMessage;
            }
        };

        String string;
        if (throwable instanceof TokenIdNullException) {
            string = (String) tokenIdNullMessage.invoke();
        } else if (throwable instanceof UnknownHostException) {
            string = (String) offlineMessage.invoke();
        } else if (throwable instanceof SSLHandshakeException) {
            string = (String) sslErrorMessage.invoke();
        } else {
            String message = throwable.getMessage();
            // This is a plain substring test, so a message such as "HTTP 401 Unauthorized" picks
            // the wrong-credentials text, and so does any other message with those three digits
            // anywhere. A null message never matches.
            boolean z = message != null && StringsKt.contains(message, "401", false);

            if (z) {
                string = (String) wrongCredentialsMessage.invoke();
            } else {
                string = (String) localizedMessage.invoke();
            }
        }
        return string;
    }
}
