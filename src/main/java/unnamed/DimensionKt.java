/*
 * Static helpers in Kotlin extension style. They compute squares and cubes of ints and floats, and
 * convert between pixels and dp using the density of the system-wide Resources rather than any
 * Context's. Int results overflow silently: getSquare(46341) exceeds Integer.MAX_VALUE and wraps
 * to a negative number.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;

public final class DimensionKt {
   public static final float getSquareF(float $this$squareF) {
      return $this$squareF * $this$squareF;
   }

   public static final int getSquare(int $this$square) {
      return $this$square * $this$square;
   }

   public static final float getCubeF(float $this$cubeF) {
      return $this$cubeF * $this$cubeF * $this$cubeF;
   }

   public static final int getCube(int $this$cube) {
      return $this$cube * $this$cube * $this$cube;
   }

   public static final int pxToDp(int $this$pxToDp) {
      Resources resources = Resources.getSystem();
      Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
      float density = resources.getDisplayMetrics().density;
      // The cast truncates toward zero. At density 2.75, 100 px becomes 36.36 and returns 36,
      // while dpToPx(16) returns 44.
      return (int)((float)$this$pxToDp / density);
   }

   public static final int dpToPx(int $this$dpToPx) {
      Resources resources = Resources.getSystem();
      Intrinsics.checkNotNullExpressionValue(resources, "Resources.getSystem()");
      float density = resources.getDisplayMetrics().density;
      return (int)((float)$this$dpToPx * density);
   }
}
