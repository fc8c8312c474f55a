/*
 * Kotlin one-argument function that copies the token from a BelsaroTokenResponse into the view
 * model's belsaroToken field and returns Unit.
 */
package app.belsaro;

import com.welvolin.profile.data.BelsaroTokenResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BelsaroTokenHandler extends Lambda<Unit> implements Function1<BelsaroTokenResponse, Unit> {
    public final BelsaroIntroViewModel viewModel;
     public BelsaroTokenHandler(BelsaroIntroViewModel viewModel) {
        // The argument given to Lambda is the function's arity, one parameter.
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public final Unit invoke(BelsaroTokenResponse response) {
        viewModel.belsaroToken=response.getBelsaroToken();
        return Unit.INSTANCE;
    }
}
