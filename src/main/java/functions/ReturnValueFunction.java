package functions;

import io.reactivex.functions.Function;

/**
 * Function chosen by kind; kind 1 (the one the tree makes) maps whatever it is given to the value
 * it holds, as when a found message stands for its channel's url.
 */
public final class ReturnValueFunction implements Function<Object, Object> {
    public final Object value;
    public final int kind;

    public ReturnValueFunction(Object value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Object apply(Object ignored) {
        switch (this.kind) {
            case 1:
                return this.value;
            default:
                throw new IllegalStateException("no function of kind " + this.kind);
        }
    }
}
