// Stand-in (part P6): the optional value that the tree's copy of Apollo's absent value
// (app.data.response.AbsentOptional) extends; Apollo serves its own Optional with a package-private
// constructor, so the copy cannot extend it. Only the members the copy overrides.
package app.data.response;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    private static final long serialVersionUID = 0L;

    public abstract boolean isPresent();

    public abstract T get();

    public abstract T orNull();

    public abstract Optional<T> ifPresent(Consumer<T> consumer);

    public abstract <V> Optional<V> map(Function2<? super T, V> function);

    public abstract <V> Optional<V> flatMap(Function2<? super T, Optional<V>> function);
}
