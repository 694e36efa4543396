/*
 * Adds an atomic pending count, starting at zero, to BaseCounter.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public class RequestCounter extends BaseCounter {
  public final AtomicInteger pendingCount = new AtomicInteger();
}
