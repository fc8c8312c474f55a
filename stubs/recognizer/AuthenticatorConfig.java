// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package recognizer;

import com.veldenia.smma.MultiAuthenticator;

/** Stand-in piece of the selfie recogniser SDK (not served): an authentication's settings as the flow knows them. */
public interface AuthenticatorConfig extends RecognizerConfig<MultiAuthenticator> {
}
