package app.zalrivel.proofofresidency;

import functiontypes.Function1;

import auth.register.PaymentSourceLabelMapper;

import functionbase.LambdaBase;

import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import kotlincore.Unit;

/**
 * Failure path for loading screen data: logs the error, then posts an empty model so observers
 * still receive a value.
 */
public final class ProofOfResiErrorHandler extends LambdaBase implements Function1 {
    public final ProofOfResiViewModel viewModel;

    public ProofOfResiErrorHandler(ProofOfResiViewModel proofOfResiViewModel) {
        super(1);
        this.viewModel = proofOfResiViewModel;
    }

    @Override // functiontypes.Function1
    public final Object invoke(Object obj) {
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "Screen data");
        // 63 sets all six low mask bits, so every field takes its default; the observer's index
        // lookups may then fail on empty lists.
        this.viewModel.screenData.postValue(new ProofOfResiInsRemote(null, null, null, null, null, null, 63, null));
        return Unit.INSTANCE;
    }
}
