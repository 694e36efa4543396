package unnamed;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat (getColor) under the name its callers use.
 */
public class ContextHelper extends ContextCompat {
}
