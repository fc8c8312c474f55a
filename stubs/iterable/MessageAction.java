// Stand-in (in-app message SDK, not served): the action type of an in-app message record
// (iterable/InAppMessageRecord); nothing in the tree reads a member of it.
package iterable;

public class MessageAction {
}
