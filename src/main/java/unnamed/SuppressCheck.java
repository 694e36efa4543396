package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marker for classes and methods; {@link #suppress()} is enabled unless set to false.
 */
@MustBeDocumented
@Documented
@Retention(RetentionPolicy.CLASS)
@Target({ElementType.TYPE, ElementType.METHOD})
@TargetSpec(allowedTargets = {TargetKind.CLASS, TargetKind.FUNCTION, TargetKind.PROPERTY, TargetKind.TYPE})
@RetentionSpec(RetentionKind.BINARY)
public @interface SuppressCheck {
    // Defaults to true, so a bare annotation suppresses; only an explicit false turns it off.
    boolean suppress() default true;
}
