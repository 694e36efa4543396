/*
 * Annotation for classes and methods with a single suppress flag defaulting to true. Class
 * retention keeps it in class files but not at run time through reflection; the Kotlin
 * meta-annotations declare binary retention and list class, function, property and type targets.
 */
package unnamed;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.annotation.MustBeDocumented;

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
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.CLASS, AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY, AnnotationTarget.TYPE})
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
public @interface SuppressCheck {
    boolean suppress() default true;
}
