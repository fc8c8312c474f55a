package app.ixredex;

import io.reactivex.functions.Consumer;

/**
 * Takes a Boolean result and discards it. Non-Boolean input throws ClassCastException.
 */
public final class BooleanIgnoreConsumer implements Consumer {

    @Override
    public void accept(Object obj) throws Exception {
        // The result is only cast and otherwise ignored
        Boolean aBoolean = (Boolean) obj;
    }

}
