// Stand-in for the support-chat SDK (not served): where the chat notification's tap
// intent comes from.
package pendingintent;

public final class PendingIntentFactory {
}
