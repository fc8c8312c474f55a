package app.concurrent;

import app.ixlatec.ErrorMapping;
import app.ixlatec.LinkItemSearchResponse;

/**
 * The message of an error mapping as the login screen reports it for a link item of the host
 * company. The mapping's message is taken as it stands (no placeholders are known in this tree).
 */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static String format(ErrorMapping error, String companyName, LinkItemSearchResponse.LinkItem dataPartner) {
        return error.getMessage();
    }
}
