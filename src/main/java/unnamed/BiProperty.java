package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import kotlin.SinceKotlin;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;

/**
 * A property whose value is read from two arguments.
 *
 * @param <D> the type of the first argument
 * @param <E> the type of the second argument
 * @param <V> the type of the property value
 */
public interface BiProperty<D, E, V> extends KProperty<V>, Function2<D, E, V> {
	/**
	 * The getter carries the same D, E and V parameters, so b() stays typed to this property's
	 * arguments.
	 */
	interface Getter<D, E, V> extends KProperty.Getter<V>, Function2<D, E, V> {
	}

	/**
	 * The getter of this property.
	 */
	@NonNull
	Getter<D, E, V> getGetter();

	/**
	 * Returns the value of the property for the given objects.
	 */
	V get(D d, E e);

	@SinceKotlin(
			version = "1.1"
	)
	@Nullable
	Object getDelegate(D d, E e);
}
