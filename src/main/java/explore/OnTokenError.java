package explore;

import auth.register.PaymentSourceLabelMapper;

import explore.map.ExploreCarsViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The gig-account link token could not be loaded: the error is logged and the banner stays hidden.
 */
public final class OnTokenError extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final ExploreCarsViewModel viewModel;

    public OnTokenError(ExploreCarsViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Unit invoke(Throwable error) {
        PaymentSourceLabelMapper.logError(error, "it", "Belsaro token");
        return Unit.INSTANCE;
    }
}
