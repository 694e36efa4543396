package unnamed;

import java.lang.reflect.Type;

/**
 * Provides a {@link Type}.
 */
@SinceVersion(version = "1.4")
public interface TypeProvider extends GenericTypeMarker {

    /**
     * Retrieves type information.
     *
     * @return never return {@code null}.
     */
    @NonNull2
    Type getType();
}
