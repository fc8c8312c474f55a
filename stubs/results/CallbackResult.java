// Stand-in (part P6): the result app.callback.ResultCallback is handed (a library internal under
// a renamed package that no registry serves); nothing in the tree reads a member.
package results;

public final class CallbackResult {
}
