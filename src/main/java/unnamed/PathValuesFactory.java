package unnamed;

import android.animation.PropertyValuesHolder;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.Property;

/**
 * Factory class that facilitates construction of {@link PropertyValuesHolder} objects.
 */
public class PathValuesFactory {

    /**
     * 创建一个值保存器
     *
     * @param path 路径
     */
    public static PropertyValuesHolder ofPath(Property<?,PointF> type, Path path){
        // No converter is passed, so the property must accept the PointF values taken along the
        // path.
        return PropertyValuesHolder.ofObject(type, null, path);
    }
}
