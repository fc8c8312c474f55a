// Stand-in (part P6): the optional value that the tree's copy of Apollo's absent value
// (app.data.response.AbsentOptional) extends; Apollo serves its own Optional with a package-private
// constructor, so the copy cannot extend it. Only the members the copy overrides.
package app.data.response;

import com.apollographql.apollo.api.internal.Action;
import com.apollographql.apollo.api.internal.Function;

import java.io.Serializable;

public abstract class Optional<T> implements Serializable {
    private static final long serialVersionUID = 0L;

    public abstract boolean isPresent();

    public abstract T get();

    public abstract T orNull();

    public abstract Optional<T> ifPresent(Action<T> consumer);

    public abstract <V> Optional<V> map(Function<? super T, V> function);

    public abstract <V> Optional<V> flatMap(Function<? super T, Optional<V>> function);
}
