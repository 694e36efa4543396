package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
@AllowedTargets(allowedTargets = {TargetKind.CLASS})
@RetentionMarker(RetentionKind.RUNTIME)
public @interface ModuleName {
    //模块名
    String value();

}
