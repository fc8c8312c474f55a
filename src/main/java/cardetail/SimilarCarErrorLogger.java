package cardetail;

import function.BroadcastFunction;

import lambda.LambdaBase;

import lang.Unit;

import auth.register.PaymentSourceLabelMapper;

/**
 * Shared stateless handler that logs errors from the similar cars request under a fixed label.
 */
public final class SimilarCarErrorLogger extends LambdaBase implements BroadcastFunction {
    public static final SimilarCarErrorLogger INSTANCE = new SimilarCarErrorLogger();

    public SimilarCarErrorLogger() {
        super(1);
    }

    @Override // function.BroadcastFunction
    public final Object invoke(Object obj) {
        Throwable it = (Throwable) obj;
        PaymentSourceLabelMapper.logError(it, "it", "Similar Car Error");
        return Unit.INSTANCE;
    }
}
