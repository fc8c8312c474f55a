package app.concurrent2;

import kotlin.jvm.functions.Function1;

/**
 * Invokes the function held by a Producer.
 */
public final class ProducerInvoker implements Function1 {
    @Override
    public final Object invoke(Object producer) {
        // Throws ClassCastException unless the argument is a StateContainer.Producer.
        return ((StateContainer.Producer) producer).function.invoke();
    }
}
