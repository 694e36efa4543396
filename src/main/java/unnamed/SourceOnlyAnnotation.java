package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Source retention only: the annotation never reaches class files, so reflection cannot see it.
 */
@Target({ElementType.FIELD, ElementType.METHOD})
@Retention(RetentionPolicy.SOURCE)
@nr5(allowedTargets = {d9.FILE, d9.FUNCTION, d9.PROPERTY_GETTER, d9.PROPERTY_SETTER, d9.FIELD})
@ut4(c9.SOURCE)
public @interface SourceOnlyAnnotation {
}
