/*
 * Success callback for the address lookup. It posts the returned string to the view model's
 * statusText, so observers receive it later on the main thread.
 */
package cardetail;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class AddressHandler extends Lambda implements Function1 {
    public final CarDetailViewModel viewModel;

    public AddressHandler(CarDetailViewModel carDetailViewModel) {
        super(1);
        this.viewModel = carDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.statusText.postValue((String) obj);
        return Unit.INSTANCE;
    }
}
