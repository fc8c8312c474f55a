// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package state;

import com.veldenia.smma.MultiAuthenticator;
import com.veldenia.smma.smmaJNI;

import java.io.File;

import recognizer.AuthenticatorConfig;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): an authentication's state over a new
 * native authenticator with the enrollments at the settings' enrollment path loaded; with none
 * enrolled it fails with "no users enrolled" (the screen's NoEnrollments result).
 */
public final class AuthenticatorState extends FlowState<MultiAuthenticator, AuthenticatorConfig> {

    public AuthenticatorState(AuthenticatorConfig config) {
        super(config, newAuthenticator());
        String path = config.getEnrollmentPath();
        if (path != null && new File(path).isFile()) {
            smmaJNI.MultiRecognizer_loadEnrollment__SWIG_1(recognizer.multiPtr, recognizer, path);
        }
        String[] users = smmaJNI.MultiRecognizer_getUsers(recognizer.multiPtr, recognizer);
        if (users == null || users.length == 0) {
            recognizer.release();
            throw new IllegalStateException("no users enrolled");
        }
    }

    static MultiAuthenticator newAuthenticator() {
        MultiAuthenticator authenticator = new MultiAuthenticator();
        authenticator.multiPtr = smmaJNI.new_MultiAuthenticator();
        authenticator.ownsNative = true;
        return authenticator;
    }
}
