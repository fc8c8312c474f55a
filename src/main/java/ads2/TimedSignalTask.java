/*
 * TimedTask subclass whose populate step calls the reflected method with the spec's value and
 * stores the returned long as the timestamp on the signal builder. The constructor passes its
 * arguments, two fixed strings and the number 11 to the base class unchanged.
 */
package ads2;

import java.lang.reflect.InvocationTargetException;

public final class TimedSignalTask extends TimedTask {
    public TimedSignalTask(TaskConfig taskConfig, SignalProto.SignalSpec signalSpec, int count) {
        super(taskConfig, "EMC5/VJjr5KqeAwnKJ/l9q4evxCnJza4pfojSr1zwPVv2kSucfQqLHhZ9AfzfPg8", "DumT2SuN+RcWMCFMrjYOJadMj6ISoSiHegINNWsyE14=", signalSpec, count, 11);
    }

    @Override
    public final void populate() throws IllegalAccessException, InvocationTargetException {
        ProtoMessage.SignalBuilder signalBuilder = this.builder;
        // The cast throws a ClassCastException if the reflected method returns something other
        // than a Long, and unboxing a null result throws a NullPointerException before the builder
        // is touched.
        long timestamp = ((Long) this.method.invoke((Object) null, new Object[]{this.spec.value})).longValue();
        if (signalBuilder.isMutable) {
            signalBuilder.copyOnWrite();
            signalBuilder.isMutable = false;
        }
        SignalProto.setTimestamp((SignalProto) signalBuilder.message, timestamp);
    }
}
