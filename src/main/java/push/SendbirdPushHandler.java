package push;

/**
 * The app's chat push handler, which the chat SDK's push helper keeps once the chat connects
 * (pushhelper.ConnectionPolicy.pushHandler).
 */
public final class SendbirdPushHandler {
}
