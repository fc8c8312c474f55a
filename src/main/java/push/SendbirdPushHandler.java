package push;

/**
 * The chat push handler, which the chat SDK's push helper keeps once the chat connects
 * (pushhelper.ConnectionPolicy.pushHandler): the SDK's push handler base, which the app's
 * MessageNotifier extends.
 */
public class SendbirdPushHandler {
}
