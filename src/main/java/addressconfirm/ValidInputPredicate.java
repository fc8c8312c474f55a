package addressconfirm;

/**
 * True when the formatted address is not blank and the enabled flag is set.
 */
public final class ValidInputPredicate extends be0.l_2 implements ae0.p_2 {
    public static final ValidInputPredicate instance;

    @Override
    public final Object invoke(Object a, Object b) {
        String address = (String) a;
        Boolean enabled = (Boolean) b;
        // Blank means empty or whitespace only; a null enabled flag counts as false.
        return address != null && !pg0.l_2.c0(address) && j3.a0_2.a(enabled, Boolean.TRUE);
    }


    public ValidInputPredicate() {
        super(2);
    }

    static {
        ValidInputPredicate created = new ValidInputPredicate();
        instance = created;
    }
}
