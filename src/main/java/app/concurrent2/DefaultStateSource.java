package app.concurrent2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

/**
 * A source for state containers that always provides a fixed value.
 */
public final class DefaultStateSource extends StateContainer.Source<Object> {
    /**
     * Every state built here shares this single empty list instance.
     */
    public final Object value = EmptyList.INSTANCE;

    public DefaultStateSource(StateContainer container, Function0 function) {
        super(container, function);
    }

    @Override
    public final StateContainer.State<Object> createState(boolean isPending) {
        return new StateContainer.State<>(value, false);
    }
}
