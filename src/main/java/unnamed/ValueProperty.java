package unnamed;

import kotlin.SinceKotlin;
import kotlin.reflect.KProperty;
import androidx.annotation.NonNull;

import kotlin.jvm.functions.Function1;

/**
 * A property whose value is read from a receiver of type {@code T}.
 */
public interface ValueProperty<T, V> extends KProperty<V>, Function1<T, V> {
    /**
     * Returns the getter, itself a function from receiver to value.
     */
    @NonNull
    Getter<T, V> getter();

    /**
     * Reads the value held by the given receiver.
     */
    V get(T receiver);

    /**
     * Returns the delegate value for the given receiver.
     */
    @NonNull
    @SinceKotlin(version = "1.1")
    Object getDelegateValue(T receiver);

    /**
     * Getter of a {@link ValueProperty}.
     */
    interface Getter<T, V> extends KProperty.Accessor<V>, Function1<T, V> {
    }

}
