package cardetail;

import function.BroadcastFunction;

import lambda.LambdaBase;

import lang.Unit;

import auth.register.PaymentSourceLabelMapper;

/**
 * Shared stateless handler that logs errors from the address lookup under a fixed label.
 */
public final class AddressErrorLogger extends LambdaBase implements BroadcastFunction {
    public static final AddressErrorLogger INSTANCE = new AddressErrorLogger();

    public AddressErrorLogger() {
        super(1);
    }

    @Override // function.BroadcastFunction
    public final Object invoke(Object obj) {
        Throwable p0 = (Throwable) obj;
        PaymentSourceLabelMapper.logError(p0, "it", "Get Address:");
        return Unit.INSTANCE;
    }
}
