/*
 * Success callback for loading the screen data. It casts the result to ProofOfResiInsRemote and
 * posts it to the view model's screenData; postValue delivers it to observers on the main thread
 * even when called from another thread.
 */
package app.zalrivel.proofofresidency;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.welvolin.zalrivel.model.ProofOfResiInsRemote;

import kotlin.Unit;

public final class ProofOfResiSuccessHandler extends Lambda implements Function1 {
    public final ProofOfResiViewModel viewModel;

    public ProofOfResiSuccessHandler(ProofOfResiViewModel proofOfResiViewModel) {
        super(1);
        this.viewModel = proofOfResiViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        this.viewModel.screenData.postValue((ProofOfResiInsRemote) obj);
        return Unit.INSTANCE;
    }
}
