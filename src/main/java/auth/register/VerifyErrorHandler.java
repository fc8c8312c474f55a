package auth.register;

/**
 * Single-argument callback that logs verification errors under the tag "Verif result error".
 */
public final class VerifyErrorHandler extends be0.l_2 implements ae0.l_2 {
    public static final VerifyErrorHandler INSTANCE = new VerifyErrorHandler();

    public VerifyErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object th) {
        PaymentSourceLabelMapper.logError((Throwable) th, "it", "Verif result error");
        return nd0.n_2.a;
    }
}
