package app.callback2;

@FunctionalInterface
public interface PairHolder<T, N> {
}
