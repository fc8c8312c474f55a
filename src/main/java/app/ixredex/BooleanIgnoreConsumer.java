package app.ixredex;

import functions.ThrowingConsumer;

/**
 * Takes a Boolean result and discards it. Non-Boolean input throws ClassCastException.
 */
public final class BooleanIgnoreConsumer implements ThrowingConsumer {

    @Override
    public void accept(Object obj) throws Exception {
        // The result is only cast and otherwise ignored
        Boolean aBoolean = (Boolean) obj;
    }

}
