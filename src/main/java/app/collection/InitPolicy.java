package app.collection;

/**
 * Stand-in for the chat SDK's (not served) message collection init policy: how a message
 * collection loads its first messages. The one policy loads the cached messages first and then
 * replaces them with the server's (the policy the local-cache stat reports).
 */
public enum InitPolicy {
    CACHE_AND_REPLACE_BY_API
}
