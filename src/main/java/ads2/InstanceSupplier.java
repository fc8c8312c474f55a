package ads2;

import java.util.Objects;

/**
 * A {@link Provider} that supplies a given instance.
 *
 * @param <T> The type of supplied instances.
 */
public final class InstanceSupplier<T> implements Supplier<T>, Provider<T> {

  /**
   * A shared {@link InstanceSupplier} whose instance is {@code null}.
   */
  public static final InstanceSupplier<Object> EMPTY = new InstanceSupplier<>(null);

  /**
   * The instance to supply.
   */
  public final T instance;

  /**
   * Creates a provider from the given instance. The instance cannot be {@code null}.
   *
   * @param <T> The type of the instance.
   * @param instance The non-null instance to create the provider from.
   * @return The provider.
   */
  public static <T> Provider<T> of(T instance) {
    // Rejects null up front so a provider from here never supplies null; callers wanting null
    // support use ofNullable, which returns the shared EMPTY.
    Objects.requireNonNull(instance, "instance cannot be null");
    return new InstanceSupplier<T>(instance);
  }

  /**
   * Creates a provider from the given instance, or a shared empty provider if the instance is
   * {@code null}.
   *
   * @param <T> The type of the instance.
   * @param instance The instance to create the provider from.
   * @return The provider.
   */
  public static <T> Provider<T> ofNullable(T instance) {
    // Every null request returns the same shared EMPTY instance instead of allocating a new
    // provider.
    if (instance == null) {
      // The cast is sound because EMPTY only ever supplies null, which is a valid value for any T.
      @SuppressWarnings("unchecked")
      Provider<T> emptyProvider = (Provider<T>) EMPTY;
      return emptyProvider;
    } else {
      return new InstanceSupplier<T>(instance);
    }
  }

  /**
   * Unlike of, this constructor accepts null.
   */
  public InstanceSupplier(T instance) {
    this.instance = instance;
  }

  @Override
  public T get() {
    return instance;
  }
}
