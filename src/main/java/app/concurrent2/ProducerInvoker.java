package app.concurrent2;

import functions.BroadcastFunction;

/**
 * Invokes the function held by a Producer.
 */
public final class ProducerInvoker implements BroadcastFunction {
    @Override
    public final Object invoke(Object producer) {
        // Throws ClassCastException unless the argument is a StateContainer.Producer.
        return ((StateContainer.Producer) producer).function.invoke();
    }
}
