package ads2;

/** Mapper that only casts its argument to {@link ResultItem}. */
public final class ResultCastFunction implements ValueMapper {
    public static final ResultCastFunction INSTANCE = new ResultCastFunction();

    @Override
    public final Object apply(Object value) {
        return (ResultItem) value;
    }
}
