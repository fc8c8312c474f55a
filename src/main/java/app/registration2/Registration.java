/*
 * Registers a uuid through a suspending call that takes Kotlin's Continuation parameter.
 */
package app.registration2;

import kotlin.coroutines.Continuation;

public interface Registration {
    Object register(String uuid, Continuation continuation);
}
