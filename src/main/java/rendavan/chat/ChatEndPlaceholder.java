/*
 * Declares an empty final class with no fields, constructors or methods.
 */
package rendavan.chat;

public final class ChatEndPlaceholder {
}
