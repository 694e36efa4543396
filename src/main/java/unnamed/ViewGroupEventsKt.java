package unnamed;

import android.view.ViewGroup;

public final class ViewGroupEventsKt {
  @NotNullValue
  @CheckedResult
  public static final Observable2<ViewGroupChangeEvent> childEvents(@NotNullValue ViewGroup receiver$0) {
    // Creation of the child event stream is delegated to ViewGroupChildEvents.
    return ViewGroupChildEvents.create(receiver$0);
  }
}
