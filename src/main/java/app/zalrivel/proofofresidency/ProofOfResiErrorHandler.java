/*
 * Error callback for loading the screen data. It logs the throwable under the label "Screen data",
 * then posts a default-constructed ProofOfResiInsRemote to screenData so observers still receive a
 * value; postValue lets this run off the main thread.
 */
package app.zalrivel.proofofresidency;

import kotlin.jvm.functions.Function1;

import auth.register.PaymentSourceLabelMapper;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import kotlin.Unit;

public final class ProofOfResiErrorHandler extends Lambda implements Function1 {
    public final ProofOfResiViewModel viewModel;

    public ProofOfResiErrorHandler(ProofOfResiViewModel proofOfResiViewModel) {
        super(1);
        this.viewModel = proofOfResiViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        PaymentSourceLabelMapper.logError((Throwable) obj, "it", "Screen data");
        this.viewModel.screenData.postValue(new ProofOfResiInsRemote());
        return Unit.INSTANCE;
    }
}
