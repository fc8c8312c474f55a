// Stand-in (help-centre SDK, not served): a result set once; handlers added before or after get it.
package async;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class BasicAsync<T> implements Async<T> {
    private final List<Handler<T>> handlers = new CopyOnWriteArrayList<>();
    private T value;

    @Override
    public synchronized Async<T> addHandler(Handler<T> handler) {
        if (value != null) handler.onResult(this, value);
        else handlers.add(handler);
        return this;
    }

    public synchronized void set(T value) {
        this.value = value;
        for (Handler<T> h : handlers) h.onResult(this, value);
        handlers.clear();
    }
}
