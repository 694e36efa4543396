package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * SOURCE retention drops the marker at compile time, so it is absent from class files.
 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.FIELD, ElementType.PARAMETER})
@nr5(allowedTargets = {d9.VALUE_PARAMETER, d9.FIELD})
@ut4(c9.SOURCE)
public @interface FieldParamMarker {
}
