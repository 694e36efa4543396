/*
 * Deprecated meta-annotation usable only on annotation classes. It carries a WARNING or ERROR
 * level and is kept in class files but not at runtime.
 */
package unnamed;

import kotlin.Deprecated;
import kotlin.SinceKotlin;
import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@kotlin.annotation.Target(allowedTargets = {AnnotationTarget.ANNOTATION_CLASS})
@Deprecated(message = "Please use RequiresOptIn instead.")
@kotlin.annotation.Retention(AnnotationRetention.BINARY)
@SinceKotlin(version = "1.2")
public @interface OptInLevelMarker {

    public enum Level {
        WARNING,
        ERROR
    }

    // Use sites that give no level get ERROR.
    Level level() default Level.ERROR;
}
