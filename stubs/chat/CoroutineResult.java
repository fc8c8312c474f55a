// Stand-in for the support-chat SDK's (not served) image-source provider that its image-source
// dialog's adapter (app/chat/dialog/ImageSourceAdapter) takes: the adapter only checks that it is
// set, so it has no members.
package chat;

public final class CoroutineResult {
}
