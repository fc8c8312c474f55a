package cardetail;

import function.BroadcastFunction;

import lambda.LambdaBase;

import lang.Unit;

/**
 * Puts the address text received from the lookup into the status text.
 */
public final class AddressHandler extends LambdaBase implements BroadcastFunction {
    public final CarDetailViewModel viewModel;

    public AddressHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // function.BroadcastFunction
    public final Object invoke(Object obj) {
        this.viewModel.statusText.l((String) obj);
        return Unit.INSTANCE;
    }
}
