// Stand-in for the chat layer's (not served) ID-token source, as
// com.welvolin.chat.utils.AuthTokenProvider implements it: gives the signed-in user's ID token,
// and is started and stopped with the chat.
package chatauth;

public interface IdTokenSource {
    String getIdToken();

    void onStart();

    void onStop();
}
