package auth.register;

import com.welvolin.utils.android.Result;

/**
 * Navigates back only when the result code is -1; every other code is ignored.
 */
public final class ResultHandler extends be0.l_2 implements ae0.l_2 {
    public final RegisterViewModel viewModel;

    public ResultHandler(RegisterViewModel registerViewModel) {
        super(1);
        this.viewModel = registerViewModel;
    }

    @Override
    public final Object invoke(Object result) {
        Result result2 = (Result) result;
        j3.a0_2.e(result2, "result");
        if (result2.getResultCode() == -1) {
            this.viewModel.navigator.navigateBack();
        }
        return nd0.n_2.a;
    }
}
