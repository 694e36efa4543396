package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * CLASS retention keeps the marker in class files but not at runtime.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.ANNOTATION_TYPE)
@nr5(allowedTargets = {d9.ANNOTATION_CLASS})
@uk0(message = "Please use RequiresOptIn instead.")
@ut4(c9.BINARY)
@rc5(version = "1.2")
public @interface OptInLevelMarker {

    public enum Level {
        WARNING,
        ERROR
    }

    // Leaving out level gives ERROR.
    Level level() default Level.ERROR;
}
