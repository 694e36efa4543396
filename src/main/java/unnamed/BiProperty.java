package unnamed;

/**
 * A property whose value is read from two arguments.
 *
 * @param <D> the type of the first argument
 * @param <E> the type of the second argument
 * @param <V> the type of the property value
 */
public interface BiProperty<D, E, V> extends qg2<V>, hn1<D, E, V> {
	/**
	 * The getter carries the same D, E and V parameters, so b() stays typed to this property's
	 * arguments.
	 */
	interface Getter<D, E, V> extends qg2.c<V>, hn1<D, E, V> {
	}

	/**
	 * The getter of this property.
	 */
	@be3
	Getter<D, E, V> b();

	/**
	 * Returns the value of the property for the given objects.
	 */
	V get(D d, E e);

	@rc5(
			version = "1.1"
	)
	@dj3
	Object getDelegate(D d, E e);
}
