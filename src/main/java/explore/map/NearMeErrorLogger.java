package explore.map;

import functions.BroadcastFunction;

import auth.register.PaymentSourceLabelMapper;

import runtime.LambdaBase;

import base.Unit;

public final class NearMeErrorLogger extends LambdaBase implements BroadcastFunction {
    /**
     * Holds no state, so one shared instance is used.
     */
    public static final NearMeErrorLogger INSTANCE = new NearMeErrorLogger();

    public NearMeErrorLogger() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        // Label "ERROR OnClickNearMe" keeps these errors apart from those logged with the plain
        // "ERROR" label.
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "ERROR OnClickNearMe");
        return Unit.INSTANCE;
    }
}
