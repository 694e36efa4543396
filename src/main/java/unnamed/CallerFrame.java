package unnamed;

import androidx.annotation.Nullable;
import kotlin.SinceKotlin;

/**
 * A frame in a chain of caller frames.
 */
@SinceKotlin(version = "1.3")
public interface CallerFrame {

  /**
   * Both accessors may return null, so walking the chain must stop on null.
   */
  @Nullable
  public CallerFrame getCallerFrame();

  @Nullable
  public StackTraceElement getStackTraceElement();
}
